package de.solvonix.rate.domain.model.questions;

import java.io.Serializable;

/**
 * Definition of supported question types.
 */
public abstract class QuestionType implements Serializable {

	/**
	 * Each kind is a nested final subclass with a shared INSTANCE rather than an enum, so there is
	 * no values() list or ordinal. Code branching on kinds must name each class. Public
	 * constructors and deserialization can create further instances, so test kinds with instanceof
	 * rather than ==.
	 */
	public QuestionType() {
	}

	/**
	 * A *Rating* question. Asks the user to rate the previously answered question.
	 */
	public static final class RatingQuestion extends QuestionType {
		public static final RatingQuestion INSTANCE = new RatingQuestion();
	}

	/**
	 * A *Smiles-Rating* question. Asks the user to rate the previously answered question with smilies
	 */
	public static final class RatingSmilesQuestion extends QuestionType {
		public static final RatingSmilesQuestion INSTANCE = new RatingSmilesQuestion();
	}

	/**
	 * A *Rating Matrix* question. Rates  on a sequential scale.
	 */
	public static final class RatingMatrixQuestion extends QuestionType {
		public static final RatingMatrixQuestion INSTANCE = new RatingMatrixQuestion();
	}

	/**
	 * A *Yes or No Choice* question. Requires a user to select one out of two possible options.
	 */
	public static final class YesNoChoiceQuestion extends QuestionType {
		public static final YesNoChoiceQuestion INSTANCE = new YesNoChoiceQuestion();
	}

	/**
	 * A *Single Choice* question. Requires a user to select one out of multiple options.
	 */
	public static final class SingleChoiceQuestion extends QuestionType {
		public static final SingleChoiceQuestion INSTANCE = new SingleChoiceQuestion();
	}

	/**
	 * A *Multiple Choices* question. Same as a single choice question, but allows users to choose multiple options.
	 */
	public static final class MultipleChoicesQuestion extends QuestionType {
		/**
		 * Shares its simple name with the top-level question class in this package. Outside this
		 * file, write QuestionType.MultipleChoicesQuestion for this one; inside, the nested name
		 * shadows the top-level class. The same holds for the other nested classes named like
		 * question classes.
		 */
		public static final MultipleChoicesQuestion INSTANCE = new MultipleChoicesQuestion();
	}

	/**
	 * An *Open-ended* question. Allows a user to freely response to the previous input.
	 */
	public static final class OpenEndedQuestion extends QuestionType {
		/**
		 * The question constructors check only that a type is non-null, so a question object can
		 * carry a kind that differs from its class.
		 */
		public static final OpenEndedQuestion INSTANCE = new OpenEndedQuestion();
	}

	/**
	 * A *Semantic Differential Scale* question. Ask a user to evaluate a presented stimuli along a continuum of opposite attributes.
	 */
	public static final class SemanticSliderQuestion extends QuestionType {
		public static final SemanticSliderQuestion INSTANCE = new SemanticSliderQuestion();
	}

	/**
	 * A *Numeric Slider* question. Ask a user to select a numeric value in a numeric slider, optionally with a predefined
	 * unit.
	 */
	public static final class NumericSliderQuestion extends QuestionType {
		public static final NumericSliderQuestion INSTANCE = new NumericSliderQuestion();
	}

	/**
	 * An *Ordered Choices* question. Requires a user to select multiple choices in a specific order.
	 */
	public static final class OrderedChoicesQuestion extends QuestionType {
		public static final OrderedChoicesQuestion INSTANCE = new OrderedChoicesQuestion();
	}

	/**
	 * An *Introduction* question. Just used to display information to the user.
	 */
	public static final class IntroductionQuestion extends QuestionType {
		public static final IntroductionQuestion INSTANCE = new IntroductionQuestion();
	}

	/**
	 * A *Free Feedback* question. Displays the input from the user
	 */
	public static final class FeedbackQuestion extends QuestionType {
		public static final FeedbackQuestion INSTANCE = new FeedbackQuestion();
	}

	/**
	 * A *Text Message* question. Displays the input from the user
	 */
	public static final class TextMessageQuestion extends QuestionType {
		public static final TextMessageQuestion INSTANCE = new TextMessageQuestion();		
	}
	
	/**
	 * An *Image Stimuli* question. Displays an image to the user
	 */
	public static final class ImageStimuliQuestion extends QuestionType {
		public static final ImageStimuliQuestion INSTANCE = new ImageStimuliQuestion();		
	}
	
	/**
	 * A *Rating Shapes* question. Asks the user to rate the previously answered question with a shape
	 */
	public static final class RatingShapesQuestion extends QuestionType {
		public static final RatingShapesQuestion INSTANCE = new RatingShapesQuestion();		
	}
	
	/**
	 * A *Video Input* question. Displays the input from the user as video
	 */
	public static final class VideoQuestion extends QuestionType {
		public static final VideoQuestion INSTANCE = new VideoQuestion();		
	}
}
