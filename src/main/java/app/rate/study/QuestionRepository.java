/*
 * Handles questionnaire questions and answers. fetchQuestions chains a remote questionnaire
 * request into a local save and then a local read, so callers receive what was persisted and not
 * the raw response. toQuestionAnswers turns domain answers and their comments into database rows
 * tagged with one questionnaire id. The injected collaborators are declared as interfaces, but
 * fetchQuestions needs them to be AttachmentUploaderImpl and QuestionnaireRepositoryImpl, and
 * QuestionnaireRetryHandler needs the EnvironmentConfig to be a StudyRepository.
 */
package app.rate.study;

import io.reactivex.Single;

import app.local.repository.QuestionnaireRepository;
import app.local.repository.QuestionnaireRepositoryImpl;
import app.data.remote.AttachmentUploader;
import app.data.remote.AttachmentUploaderImpl;
import app.data.remote.QuestionsListMapper;
import app.rate.core.domain.repository.EnvironmentConfig;
import app.rate.core.domain.repository.LoggerConfig;
import de.solvonix.rate.data.db.model.Comment;
import de.solvonix.rate.data.db.model.QuestionAnswer;
import de.solvonix.rate.data.model.CommentType;
import de.solvonix.rate.domain.model.Answer;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionRepository implements LoggerConfig {
    public final AttachmentUploader questionsRemoteRepo;
    public final QuestionnaireRepository questionLocalRepo;
    public final EnvironmentConfig questionnaireRepo;

    public QuestionRepository(AttachmentUploader questionsRemoteRepo, QuestionnaireRepository questionLocalRepo,
                              EnvironmentConfig questionnaireRepo) {
        this.questionsRemoteRepo = questionsRemoteRepo;
        this.questionLocalRepo = questionLocalRepo;
        this.questionnaireRepo = questionnaireRepo;
    }

    /**
     * Loads the questions from the network, stores them and reads them back from the local store.
     */
    public static final Single fetchQuestions(QuestionRepository repository, int questionnaireId) {
        Single remoteQuestions = ((AttachmentUploaderImpl) repository.questionsRemoteRepo).authApi
                .getQuestionnaire(questionnaireId)
                .map(QuestionsListMapper.INSTANCE);
        // Error translation sits before the save, so only request or mapping failures pass through
        // InvalidStudyErrorMapper, and save failures propagate unchanged. andThen subscribes to
        // the local read only after the save completes, and any failure skips both later steps.
        Single result = remoteQuestions.onErrorResumeNext(InvalidStudyErrorMapper.INSTANCE)
                .flatMapCompletable(new SaveQuestionsMapper(repository, questionnaireId))
                .andThen(((QuestionnaireRepositoryImpl) repository.questionLocalRepo).getQuestions(questionnaireId));
        return result;
    }

    /**
     * Produces one QuestionAnswer per answer, in input order, with questionnaireId stamped on
     * every row. A null comment collection stays null and does not become an empty list.
     */
    public final List<QuestionAnswer> toQuestionAnswers(List<Answer> answers, int questionnaireId) {
        int answersSize = answers.size();
        ArrayList<QuestionAnswer> questionAnswers = new ArrayList<>(answersSize);
        for (Answer answer : answers) {
            String uuid = answer.getUuid();
            int questionID = answer.getQuestionID();
            int pageId = answer.getPageId();
            String text = answer.getText();
            String details = answer.getDetails();
            long date = answer.getDate();
            Iterable comments = answer.getComments();
            ArrayList<Comment> dbComments;
            if (comments != null) {
                // The comments must be a List for this sizing cast.
                int commentsSize = ((List) comments).size();
                dbComments = new ArrayList<>(commentsSize);
                for (de.solvonix.rate.domain.model.Comment comment : (Iterable<de.solvonix.rate.domain.model.Comment>) comments) {
                    // The type index is compared in turn with TEXT, AUDIO, VIDEO and IMAGE to pick
                    // the server field name. An index matching none of them throws a
                    // RuntimeException, which aborts the conversion of the whole answer list.
                    int type = comment.getType().getType();
                    String typeServerField;
                    if (type == CommentType.TEXT.INSTANCE.getTypeIndex()) {
                        typeServerField = CommentType.TEXT.INSTANCE.getTypeServerField();
                    } else if (type == CommentType.AUDIO.INSTANCE.getTypeIndex()) {
                        typeServerField = CommentType.AUDIO.INSTANCE.getTypeServerField();
                    } else if (type == CommentType.VIDEO.INSTANCE.getTypeIndex()) {
                        typeServerField = CommentType.VIDEO.INSTANCE.getTypeServerField();
                    } else {
                        if (type != CommentType.IMAGE.INSTANCE.getTypeIndex()) {
                            throw new RuntimeException();
                        }
                        typeServerField = CommentType.IMAGE.INSTANCE.getTypeServerField();
                    }
                    Comment dbComment;
                    // Text comments carry their content in both fields; other types are files.
                    if (Intrinsics.areEqual((Object) typeServerField, (Object) CommentType.TEXT.INSTANCE.getTypeServerField())) {
                        String commentUuid = comment.getUuid();
                        String fileName = comment.getData();
                        String data = comment.getData();
                        dbComment = new Comment(commentUuid, typeServerField, false, false, fileName, data, false);
                    } else {
                        String commentUuid = comment.getUuid();
                        String data = comment.getData();
                        // Non-text comments pass true as the third flag and a null file name, so
                        // only the comment data is kept.
                        dbComment = new Comment(commentUuid, typeServerField, true, false, null, data, false);
                    }
                    dbComments.add(dbComment);
                }
            } else {
                dbComments = null;
            }
            questionAnswers.add(new QuestionAnswer(uuid, questionID, pageId, text, details, date, dbComments, questionnaireId));
        }
        return questionAnswers;
    }
}
