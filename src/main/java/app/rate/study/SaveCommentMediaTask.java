/*
 * Callable that deletes the file whose path is the comment's data and returns Unit.
 * MediaCommentMapper creates it only for comments that have media.
 */
package app.rate.study;

import app.rate.repository.AppDataRepository;

import de.solvonix.rate.data.db.model.Comment;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SaveCommentMediaTask<V> implements Callable<Object> {
    @Override
    public Object call() {
        // The repository is reached by walking the mapper chain back to the StudyRepository held
        // by AnswerListMapper, and it must be an AppDataRepositoryImpl for the cast.
        AppDataRepository appDataRepo = mapper.commentsMapper.answerListMapper.answerMapper.appDataRepository;
        String data = this.comment.getData();
        ((AppDataRepositoryImpl) appDataRepo).deleteFile(data);
        return Unit.INSTANCE;
    }

    public SaveCommentMediaTask(MediaCommentMapper mapper, Comment comment) {
        super();
        this.mapper = mapper;
        this.comment = comment;

    }

    public final MediaCommentMapper mapper;
    public final Comment comment;
}
