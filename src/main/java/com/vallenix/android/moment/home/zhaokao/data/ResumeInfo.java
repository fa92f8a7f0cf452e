/*
 * A resume profile: personal details, education, work and certificates, mostly as ArticleTag
 * values or tag lists, plus a completion string and flags for three sections.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class ResumeInfo extends BaseData {

    /**
     * Starts at CollegeType.NOT_SET (-1), so CollegeType.hasSet returns false until 0 or a higher
     * value is assigned.
     */
    public int collegeType = ResumeItem.CollegeType.NOT_SET;

    /**
     * An int with no default; 0 matches no ResumeItem.Gender value, so Gender.getName(0) returns
     * an empty string.
     */
    public int gender;
    //民族
    public ArticleTag nation;
    //政治面貌
    public ArticleTag politicalIdentity;
    //特殊身份
    public ArticleTag specialIdentity;

    //出生日期
    public long birthday;

    //1毕业生 0社会人士
    public int source = ResumeItem.Source.NOT_SET;

    //是否应届生 是, 否
    public int newGrad;


    //户口
    public List<ArticleTag> household;

    //生源地
    public List<ArticleTag> sourceRegion;


    //工作经验
    public ArticleTag workExperience;

    //学位
    public ArticleTag degree;
    //学历
    public ArticleTag academicDegree;

    //毕业院校
    public String graduatedSchool;
    //毕业时间
    public long graduatedTime;


    //工作年限
    public int workTime = ResumeItem.WorkTime.NOT_SET;

    //专业
    public List<ArticleTag> majors;

    //资格证书
    public List<ArticleTag> qualificationCertificate;
    //技能证书
    public List<ArticleTag> skillCertificate;




    public int userId;



    public String completion;

    public boolean basicInfoCompleted;

    public boolean educationCompleted;

    public boolean workExperienceCompleted;

}
