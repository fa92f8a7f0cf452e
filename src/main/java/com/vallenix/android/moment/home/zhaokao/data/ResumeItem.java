/*
 * One resume form row with a required flag, type and title, plus nested enums that map stored int
 * codes to display labels. Each enum's getName does a linear lookup and returns an empty string
 * for unknown codes, and Source, CollegeType and WorkTime add a NOT_SET value of -1 with a hasSet
 * check.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class ResumeItem extends BaseData {

    public boolean required;
    public int type;
    public String title;

    public static final int INDEX_TYPE_START = 1;
    public static final int INDEX_TYPE_END = 2;

    /**
     * Set to INDEX_TYPE_START or INDEX_TYPE_END; the default 0 matches neither.
     */
    public int indexType;

    public enum Gender{
        MALE(1,"男"),
        FEMALE(2,"女")
        ;

        public int id;
        public String name;

        Gender(int id,String name){
            this.id  =id;
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and returns the first matching name; getName(2)
         * gives the FEMALE label, getName(3) gives an empty string.
         */
        public static String getName(int id){

            for(Gender g:Gender.values()){

                if(id == g.id)return g.name;

            }

            return "";
        }


    }
    public enum NewGrad{

        YES(1,"是"),
        /**
         * NO uses 2, not 0, so a default-initialised int of 0 maps to no label.
         */
        NO(2,"否");

        public int id;
        public String name;

        NewGrad(int id,String name){
            this.id  =id;
            this.name = name;
        }

        public static String getName(int id){

            for(NewGrad g:NewGrad.values()){

                if(id == g.id)return g.name;

            }

            return "";
        }


    }




    public enum Source{

        COLLEGE(1,"高校毕业生"),
        /**
         * Here the non-graduate code is 0, so an unset field must hold NOT_SET (-1), not 0, to be
         * told apart.
         */
        NONE_SCHOOL(0,"社会人士");


        public static final int NOT_SET = -1;
        public int id;
        public String name;

        Source(int id,String name){
            this.id  =id;
            this.name = name;
        }

        public static String getName(int id){

            for(Source s:Source.values()){

                if(id == s.id)return s.name;

            }

            return "";
        }

        public static boolean hasSet(int id){

            // Treats any value above -1 as set: 0 and 1 return true, -1 and -5 return false, and a
            // code with no constant, such as 7, also counts as set.
            return id>NOT_SET;
        }
    }
    public enum CollegeType{

        // 1代表 985/211/双一流/海外院校，0代表 其他院校，-1 未选

        FAMOUS(1,"985/211/双一流/海外名校"),
        OTHERS(0,"其他院校");


        public static final int NOT_SET = -1;
        public int id;
        public String name;

        CollegeType(int id,String name){
            this.id  =id;
            this.name = name;
        }

        public static String getName(int id){

            for(CollegeType s: CollegeType.values()){

                if(id == s.id)return s.name;

            }

            return "";
        }

        public static boolean hasSet(int id){

            return id>NOT_SET;
        }
    }

    public enum WorkTime{

        // 0代表无基层工作年限，1-5表示 一年……五年及以上，-1表示未选择
        NONE(0,"无基层工作年限"),
        ONE_YEAR(1,"一年"),
        TWO_YEAR(2,"二年"),
        THREE_YEAR(3,"三年"),
        FOUR_YEAR(4,"四年"),
        FIVE_YEAR_AND_MORE(5,"五年及以上"),
        ;

        public static final int NOT_SET = -1;
        public int id;
        public String name;

        WorkTime(int id,String name){
            this.id  =id;
            this.name = name;
        }

        public static String getName(int id){

            for(WorkTime s: WorkTime.values()){

                if(id == s.id)return s.name;

            }

            return "";
        }

        public static boolean hasSet(int id){

            return id>NOT_SET;
        }

    }
}
