package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.extra_service.CardsRequest;
import com.vallenix.android.question.common.extra_service.QuestionCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extra-service cards of a solution screen's questions (e.g. the quick-ask entry): which
 * cards the server shows under each question, asked once a question and kept.
 */
public class AnswerViewModel extends BaseViewModel {

    public String tiCourse;
    public List<Long> questionIds = new ArrayList<>();
    public int exerciseType;
    public List<Integer> cardTypes = Collections.emptyList();
    public SolutionDataSource dataSource;
    public Exercise exercise;
    public AnswerLookup<Long, Question> questions;
    public AnswerLookup<Long, UserAnswer> answers;

    public final Map<Long, QuestionCard> cards = new ConcurrentHashMap<>();
    public final Map<Long, MutableLiveData<QuestionCard>> cardLiveData = new ConcurrentHashMap<>();

    public void setTiCourse(String tiCourse) {
        this.tiCourse = tiCourse;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }

    /** The course, the exercise type and the card types that later requests ask about. */
    public void load(String tiCourse, int exerciseType, List<Integer> cardTypes, SolutionDataSource dataSource) {
        this.tiCourse = tiCourse;
        this.exerciseType = exerciseType;
        this.cardTypes = cardTypes;
        this.dataSource = dataSource;
    }

    /**
     * The same, for a screen that has the exercise and looks its questions and answers up itself
     * rather than through a data source.
     */
    public void loadCards(String tiCourse, int exerciseType, List<Integer> cardTypes, Exercise exercise, List<Long> questionIds,
                          AnswerLookup<Long, Question> questions, AnswerLookup<Long, UserAnswer> answers) {
        load(tiCourse, exerciseType, cardTypes, null);
        this.questionIds = questionIds;
        this.exercise = exercise;
        this.questions = questions;
        this.answers = answers;
    }

    /** Forgets the kept cards, so a later read asks again. */
    public void release() {
        cards.clear();
        cardLiveData.clear();
    }

    public QuestionCard getCachedCard(long questionId) {
        return cards.get(questionId);
    }

    public synchronized LiveData<QuestionCard> getCardData(long questionId) {
        MutableLiveData<QuestionCard> liveData = cardLiveData.get(questionId);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            cardLiveData.put(questionId, liveData);
        }
        return liveData;
    }

    /** Asks the server for the question's cards; the answer goes to its card live data. */
    public void requestCard(long questionId) {
        CardsRequest request = new CardsRequest();
        request.setCardTypes(cardTypes);
        request.setSceneContexts(Collections.singletonList(sceneOf(questionId)));
        ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", TikuApi.class)
                .reportDisplayCards(request)
                .subscribe(rsp -> {
                    QuestionCard card = rsp.getData() != null ? rsp.getData().get(questionId) : null;
                    if (card != null) {
                        cards.put(questionId, card);
                    }
                    ((MutableLiveData<QuestionCard>) getCardData(questionId)).postValue(card);
                }, Throwable::printStackTrace);
    }

    /** Forgets the question's kept card, e.g. once it left the screen's questions. */
    public void removeQuestion(long questionId) {
        cards.remove(questionId);
    }

    /** Asks again after the user's state changed (e.g. a login), dropping the kept card. */
    public void refreshQuestion(long questionId) {
        cards.remove(questionId);
        requestCard(questionId);
    }

    public CardsRequest.SceneContexts sceneOf(long questionId) {
        CardsRequest.SceneContexts scene = new CardsRequest.SceneContexts();
        scene.questionId = questionId;
        scene.tikuPrefix = tiCourse;
        scene.exerciseType = exerciseType;
        Exercise sheetContainer = dataSource != null ? dataSource.getSheetContainer() : exercise;
        if (sheetContainer != null) {
            scene.exerciseId = sheetContainer.getId();
            if (sheetContainer.getSheet() != null) {
                scene.sheetId = sheetContainer.getSheet().getId();
                scene.sheetType = sheetContainer.getSheet().getType();
            }
            UserAnswer answer = dataSource != null ? dataSource.getAnswer(questionId) : answers.apply(questionId);
            Question question = dataSource != null ? dataSource.getQuestion(questionId) : questions.apply(questionId);
            if (question != null) {
                scene.questionType = question.type;
            }
            if (question != null && answer != null && answer.isDone()) {
                scene.answerStatus = AnswerJudgeUtils.isWrongAnswer(question, answer, dataSource != null ? dataSource.getAnalysis(questionId) : null)
                        ? CardsRequest.ANSWER_STATUS_WRONG : CardsRequest.ANSWER_STATUS_RIGHT;
            }
        }
        return scene;
    }
}
