package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Like ResumeInfo, but nation is sent as a String and not as an ArticleTag.
 */
public class ResumeRequest extends BaseData {


    /**
     * Matches the Gender ids: 1 is male, 2 female, and 0 is left unset.
     */
    public int gender;
    //民族
    public String nation;
    //政治面貌
    public ArticleTag politicalIdentity;
    //特殊身份
    public ArticleTag specialIdentity;

    //出生日期
    public long birthday;




    //1毕业生 0社会人士
    public int source = ResumeItem.Source.NOT_SET;

    //高校毕业生类型 1代表 985/211/双一流/海外院校，0代表 其他院校，-1 未选
    public int collegeType = ResumeItem.CollegeType.NOT_SET;


    //户口
    public List<ArticleTag> household;

    //生源地
    public List<ArticleTag> sourceRegion;

    //是否应届生
    public int newGrad;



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

}
