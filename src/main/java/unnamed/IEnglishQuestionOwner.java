package unnamed;

/** An English exercise screen: its pages reach the exercise through it. */
public interface IEnglishQuestionOwner {

    QuestionOwner getQuestionOwner();
}
