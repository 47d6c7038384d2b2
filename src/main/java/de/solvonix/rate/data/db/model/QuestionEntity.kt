/*
 * Turns a stored question record into the domain question model. QuestionEntity wraps one
 * data-layer question (iQuestionType) together with a questionnaire id and page order. asDomain
 * tests the wrapped object's runtime type against a fixed chain of data-layer question classes and
 * builds the matching domain class: the shared base fields come first and any type-specific fields
 * after. Two private helpers turn the stored media-type and shape strings into domain singletons,
 * and rating scales are converted through ListDomainMapper. Anything the chain does not match
 * comes back as a blank text message rather than an error.
 */
package de.solvonix.rate.data.db.model

import app.rate.data.mapper.DomainConvertible
import app.rate.data.mapper.ListDomainMapper
import de.solvonix.rate.data.model.questions.FeedbackQuestion
import de.solvonix.rate.data.model.questions.IQuestionType
import de.solvonix.rate.data.model.questions.ImageStimuliQuestion
import de.solvonix.rate.data.model.questions.IntroductionMessageQuestion
import de.solvonix.rate.data.model.questions.NumericSliderQuestion
import de.solvonix.rate.data.model.questions.OpenEndedQuestion
import de.solvonix.rate.data.model.questions.OrderedQuestion
import de.solvonix.rate.data.model.questions.SemanticSliderQuestion
import de.solvonix.rate.data.model.questions.TextMessageQuestion
import de.solvonix.rate.data.model.questions.VideoStimuliQuestion
import de.solvonix.rate.data.model.questions.YesNoQuestion
import de.solvonix.rate.data.model.questions.choice.MultipleChoiceQuestion
import de.solvonix.rate.data.model.questions.choice.SingleChoiceQuestion
import de.solvonix.rate.data.model.questions.rating.RatingMatrixQuestion
import de.solvonix.rate.data.model.questions.rating.RatingQuestion
import de.solvonix.rate.data.model.questions.rating.RatingShapesQuestion
import de.solvonix.rate.data.model.questions.rating.RatingSmilesQuestion
import de.solvonix.rate.domain.model.questions.IntroductionQuestion
import de.solvonix.rate.domain.model.questions.MediaType
import de.solvonix.rate.domain.model.questions.MultipleChoicesQuestion
import de.solvonix.rate.domain.model.questions.OrderedChoicesQuestion
import de.solvonix.rate.domain.model.questions.QuestionType
import de.solvonix.rate.domain.model.questions.QuestionTypeAdapter
import de.solvonix.rate.domain.model.questions.RatingShapes
import de.solvonix.rate.domain.model.questions.SemanticQuestion
import de.solvonix.rate.domain.model.questions.VideoQuestion
import de.solvonix.rate.domain.model.questions.YesNoChoiceQuestion

/**
 * Holds one question of a questionnaire. Only iQuestionType feeds asDomain: the domain object's id
 * and page come from the wrapped question's own id and page_id, so id, questionnaireId and
 * pageOrder here do not change the converted result. Because this is a data class, equality and
 * copy cover all four properties, including the wrapped question.
 */
data class QuestionEntity(
    val id: Int,
    val questionnaireId: Int,
    val iQuestionType: IQuestionType,
    val pageOrder: Int
): DomainConvertible<QuestionTypeAdapter> {
    /**
     * Returns exactly one domain question per call. Each branch relies on Kotlin smart-casting the
     * val iQuestionType to the tested class, so the subtype-specific properties can be read
     * without an explicit cast.
     */
    override fun asDomain(): QuestionTypeAdapter {
        // Checks run top to bottom and the first matching is-test wins. If one of these data
        // classes ever extends another listed one, the subclass branch must sit above its parent,
        // or it will be built as the parent's domain type.
        return if (iQuestionType is IntroductionMessageQuestion) {
            // Every branch passes the same nine leading values in this order: id, page id, text,
            // additional information, the four comment permissions and skippable. Then come the
            // QuestionType marker and the mapped media type. Arguments are positional, so if a
            // domain constructor's same-typed parameters were reordered, the code would still
            // compile and silently swap values such as the comment flags.
            IntroductionQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.IntroductionQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type)
            )
        } else if (iQuestionType is SingleChoiceQuestion) {
            // The domain class is fully qualified because the data-layer SingleChoiceQuestion is
            // imported under the same simple name. The choices and the three other-choice settings
            // are copied through as they are.
            de.solvonix.rate.domain.model.questions.SingleChoiceQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.SingleChoiceQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.choices,
                iQuestionType.addOtherChoiceInput,
                iQuestionType.otherChoiceName,
                iQuestionType.isOtherChoiceUsed
            )
        } else if (iQuestionType is MultipleChoiceQuestion) {
            // The argument list is the same as in the single-choice branch; only the domain class
            // and the QuestionType marker differ. A single/multiple mix-up here would therefore
            // compile and show up only at runtime.
            MultipleChoicesQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.MultipleChoicesQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.choices,
                iQuestionType.addOtherChoiceInput,
                iQuestionType.otherChoiceName,
                iQuestionType.isOtherChoiceUsed
            )
        } else if (iQuestionType is FeedbackQuestion) {
            // Beyond the base fields and media type, ratingScaleName is the only value carried
            // over.
            de.solvonix.rate.domain.model.questions.FeedbackQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.FeedbackQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.ratingScaleName
            )
        } else if (iQuestionType is OpenEndedQuestion) {
            // No type-specific values are passed here, only the base fields, the marker and the
            // media type.
            de.solvonix.rate.domain.model.questions.OpenEndedQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.OpenEndedQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type)
            )
        } else if (iQuestionType is OrderedQuestion) {
            // The data class OrderedQuestion becomes OrderedChoicesQuestion. Its choices list is
            // handed on in the order it arrives, with no sorting here.
            OrderedChoicesQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.OrderedChoicesQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.choices
            )
        } else if (iQuestionType is TextMessageQuestion) {
            // A matched TextMessageQuestion is built with its real values, unlike the fallback at
            // the end of the chain. That fallback uses the same domain class but with ids of 0,
            // empty text and skippable set to true.
            de.solvonix.rate.domain.model.questions.TextMessageQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.TextMessageQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type)
            )
        } else if (iQuestionType is VideoStimuliQuestion) {
            // Video stimuli map to VideoQuestion with the VideoQuestion marker. The media type
            // still comes from the stored media_type string, so a video stimulus whose string is
            // not exactly "video" ends up with a null media type.
            VideoQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.VideoQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type)
            )
        } else if (iQuestionType is RatingMatrixQuestion) {
            // Scale entries are converted by ListDomainMapper, and the result is cast to a list of
            // domain RatingScaleModel. The choices pass through unchanged.
            de.solvonix.rate.domain.model.questions.RatingMatrixQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.RatingMatrixQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.choices,
                ListDomainMapper.INSTANCE.apply(iQuestionType.scale) as List<de.solvonix.rate.domain.model.questions.RatingScaleModel>
            )
        } else if (iQuestionType is RatingQuestion) {
            // This uses the same scale conversion as the matrix branch, but passes no choices. It
            // is tested after RatingMatrixQuestion, which matters under the first-match rule if
            // the two classes are related.
            de.solvonix.rate.domain.model.questions.RatingQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.RatingQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                ListDomainMapper.INSTANCE.apply(iQuestionType.scale) as List<de.solvonix.rate.domain.model.questions.RatingScaleModel>
            )
        } else if (iQuestionType is RatingSmilesQuestion) {
            // Only the base fields, marker and media type are passed; unlike the other rating
            // branches, no scale is handed over.
            de.solvonix.rate.domain.model.questions.RatingSmilesQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.RatingSmilesQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type)
            )
        } else if (iQuestionType is YesNoQuestion) {
            // explain is the only extra value, appended after the media type.
            YesNoChoiceQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.YesNoChoiceQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.explain
            )
        } else if (iQuestionType is SemanticSliderQuestion) {
            // SemanticSliderQuestion becomes SemanticQuestion but keeps the SemanticSliderQuestion
            // marker. leftValue and rightValue are positional and must stay in this order to land
            // in the matching domain parameters.
            SemanticQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.SemanticSliderQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.leftValue,
                iQuestionType.rightValue
            )
        } else if (iQuestionType is NumericSliderQuestion) {
            // The slider's leftValue and rightValue are passed, followed by unit, nrOfDigits,
            // stepSize and the two display flags, all positionally. showSliderValue and showRange
            // sit side by side, so their order must match the domain constructor exactly.
            de.solvonix.rate.domain.model.questions.NumericSliderQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.NumericSliderQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.leftValue,
                iQuestionType.rightValue,
                iQuestionType.unit,
                iQuestionType.nrOfDigits,
                iQuestionType.stepSize,
                iQuestionType.showSliderValue,
                iQuestionType.showRange
            )
        } else if (iQuestionType is RatingShapesQuestion) {
            // Unlike the other scale-carrying branches, scale is passed straight through without
            // ListDomainMapper. The shape string goes through mapRatingShapes, so an unrecognised
            // shape still produces a question, using the Hearts shape.
            de.solvonix.rate.domain.model.questions.RatingShapesQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.RatingShapesQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type),
                iQuestionType.scale,
                mapRatingShapes(iQuestionType.shape),
            )
        } else if (iQuestionType is ImageStimuliQuestion) {
            // Image stimuli keep their own ImageStimuliQuestion marker. As in every branch, the
            // media type comes from mapMediaType, so a stored "image" becomes PHOTO.
            de.solvonix.rate.domain.model.questions.ImageStimuliQuestion(
                iQuestionType.id,
                iQuestionType.page_id,
                iQuestionType.text,
                iQuestionType.additionalInformation,
                iQuestionType.allow_text_comment,
                iQuestionType.allow_image_comment,
                iQuestionType.allow_audio_comment,
                iQuestionType.allow_video_comment,
                iQuestionType.skippable,
                QuestionType.ImageStimuliQuestion.INSTANCE,
                mapMediaType(iQuestionType.media_type)
            )
        } else{
            // unknown question types fall back to an empty text message
            de.solvonix.rate.domain.model.questions.TextMessageQuestion(
                0,
                0,
                "",
                null,
                false,
                false,
                false,
                false,
                true,
                QuestionType.TextMessageQuestion.INSTANCE,
                null
            )
        }
    }

    /**
     * Turns the stored media_type string into a MediaType singleton, or returns null when the
     * string names no recognised media.
     */
    private fun mapMediaType(s: String?): MediaType? {
        // Matching uses string equality, so it is exact and case-sensitive. "video" yields VIDEO,
        // while "Video", an empty string or null all fall to the else branch and give null.
        return when(s) {
            "image" -> MediaType.PHOTO.INSTANCE
            "video" -> MediaType.VIDEO.INSTANCE
            else -> null
        }
    }

    /**
     * Picks the RatingShapes singleton for a stored shape name. It always returns a shape, so
     * callers need no null handling.
     */
    private fun mapRatingShapes(s: String): RatingShapes {
        // Unknown names default to Hearts. For example, "circles" or a capitalised "Stars" both
        // yield Hearts, the same result as "hearts".
        return when(s) {
            "smileys" -> RatingShapes.Smileys.INSTANCE
            "hearts" -> RatingShapes.Hearts.INSTANCE
            "unicorns" -> RatingShapes.Unicorns.INSTANCE
            "stars" -> RatingShapes.Stars.INSTANCE
            else -> RatingShapes.Hearts.INSTANCE
        }
    }
}
