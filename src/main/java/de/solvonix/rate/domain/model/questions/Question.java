package de.solvonix.rate.domain.model.questions;

/**
* A *question* is a basic entity in a rating process.
*/
public abstract class Question implements QuestionTypeAdapter {

	/**
	 * Getter.
	 *
	 * @return the id of the question
	 */
	public abstract int getId();

	/**
	 * @return the page id of the question
	 */
	public abstract int getPageId();

	/**
	 * Getter.
	 *
	 * @return the text of the question sent to the user
	 */
	public abstract String getText();

	/**
	 * Getter.
	 *
	 * @return the question type - see the QuestionType definition for more information
	 */
	public abstract QuestionType getQuestionType();

	/**
	 * Getter.
	 *
	 * @return the media type of any media item linked to this question
	 */
	public abstract MediaType getMediaType();

	/**
	 * @return true, if skippable
	 */
	public abstract boolean isSkippable();

	/**
	 * Getter.
	 *
	 * @return true, if comments to this question are allowed
	 */
	public abstract boolean getAllowTextComment();

	/**
	 * Getter.
	 *
	 * @return true, if image comments to this question are allowed
	 */
	public abstract boolean getAllowImageComment();

	/**
	 * Getter.
	 *
	 * @return true, if audio comments to this question are allowed
	 */
	public abstract boolean getAllowAudioComment();

	/**
	 * Getter.
	 *
	 * @return true, if video comments to this question are allowed
	 */
	public abstract boolean getAllowVideoComment();

	/**
	 * Getter.
	 *
	 * @return an additional information string with a text that may be shown if a user requests for more information
	 */
	public abstract String getAdditionalInformation();
}
