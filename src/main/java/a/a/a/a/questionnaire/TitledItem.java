package a.a.a.a.questionnaire;

public interface TitledItem {

  /**
   * Both adapter view holders reject a null title with throw null.
   */
  void setTitle(String title);
}
