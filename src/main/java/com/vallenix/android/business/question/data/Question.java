/*
 * Question model that adds to BaseQuestion a single material, a list of materials, material
 * indexes, the correct answer, a short source and accessories. It also defines question type codes
 * as int constants. Gson reads the materials list from the JSON key "materialVOs". The deprecated
 * copy constructor copies references only, so the copy and the source share the material, the
 * lists, the answer and the accessories array.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class Question extends BaseQuestion {
    /**
     * Codes are plain ints with gaps and are not listed in numeric order (BLANK_FILLING = 61
     * follows MULTI_BLANK_FILLING = 89), so check the whole list for a clash before adding a code.
     */
    public static final int SINGLE_CHOICE = 1,
                            MULTI_CHOICE = 2,
                            UNCERTAIN_CHOICE = 3,
                            CLOZE = 4,
                            TRUE_OR_FALSE = 5,
                            READING_COMPREHENSION_5_IN_7 = 6,
                            PROOF = 11,
                            ESSAY = 12,
                            CALCULATION = 13,
                            READING_COMPREHENSION = 14,
                            ANALYSIS = 15,
                            /** 改错题。 */
                            CORRECTION=16,

                            ESSAY_SUMMARIZE = 21,
                            ESSAY_ANALYSIS = 22,
                            ESSAY_STRATEGY = 23,
                            ESSAY_OFFICIAL = 24,
                            ESSAY_WRITING = 25,
                            /** 主观自由题 **/
                            FREE_SUBJECTIVE = 26,

                            KEY_WORD_WRITING = 90,

                            STEP_CHOICE = 71,
                            STEP_FILLING = 72,
                            STEP_MULTIPLE_CHOICE = 73,
                            STEP_SVG_FILLING = 74,
                            STEP_SVG_DRAW = 75,
                            STEP_SVG_MULTIPLE_CHOICE = 76,
                            STEP_CONTENT_MULTI_CHOICE = 77,
                            STEP_WORD_EXPRESSION = 78,
                            STEP_WORD_WEIGHT = 79,
                            STEP_WORD_BLANK_FILLING = 80,
                            STEP_FILLING_COMMUTATIVE = 81,

                            PICK_ARGUMENT = 82,
                            ANALYSIS_ARGUMENT = 83,
                            LINK_UP = 84,
                            MULTI_STATE_NO_STEM = 85,
                            MULTI_STATE_WITH_STEM = 86,
                            MULTI_STEP_NEST_QUESTION_READING = 87,
                            SKETCH = 88,
                            MULTI_BLANK_FILLING = 89,
                            BLANK_FILLING = 61,
                            UBB_LINK_UP = 91,
                            BLANK_FILLING_SHENLUN = 1042,
                            OTHER = 50,
                            MATCH = 2053,
                            KAOYAN_BLANK_FILLING = 2054,
                            KAOYAN_BLANK_SORTING = 2055,
                            TRANSLATION = 101,
                            WRITING_LONG = 102,
                            WRITING_SHORT = 103,
                            WRITING_PDPG = 104,
                            ACCOUNTING_ENTRY=62
                ;

    /**
     * material and materials are separate fields; nothing in this class keeps them consistent with
     * each other.
     */
    public Material material;

    @SerializedName(value = "materialVOs")
    public List<Material> materials;

    public List<Integer> materialIndexes;
    public Answer correctAnswer;
    public String shortSource;
    /**
     * Starts as an empty array, so getAccessoryList works on a new question; setAccessories
     * accepts any value, including null.
     */
    public Accessory[] accessories = new Accessory[0];

    public Question() {
    }

    @Deprecated
    public Question(Question question) {
        // The base fields are copied by the superclass constructor; the fields below are assigned
        // by reference.
        super(question);
        this.shortSource = question.shortSource;
        this.material = question.material;
        this.correctAnswer = question.correctAnswer;
        // The array and lists are shared, so a change to one made through either question shows in
        // both.
        this.accessories = question.accessories;
        this.materials = question.materials;
        this.materialIndexes = question.materialIndexes;
    }

    @Deprecated
    public Accessory[] getAccessories() {
        return accessories;
    }

    public List<Accessory> getAccessoryList() {
        // Arrays.asList returns a fixed-size view backed by the array: set writes into
        // accessories, while add and remove throw UnsupportedOperationException.
        return Arrays.asList(accessories);
    }

    public Answer getCorrectAnswer() {
        return correctAnswer;
    }

    public Material getMaterial() {
        return material;
    }

    public List<Integer> getMaterialIndexes() {
        return materialIndexes;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    public String getShortSource() {
        return shortSource;
    }

    /**
     * Replaces the array reference; lists returned earlier by getAccessoryList still view the old
     * array.
     */
    public void setAccessories(Accessory[] accessories) {
        this.accessories = accessories;
    }

    public void setCorrectAnswer(Answer correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public void setMaterials(List<Material> materials) {
        this.materials = materials;
    }

    public void setShortSource(String shortSource) {
        this.shortSource = shortSource;
    }
}
