package vip.bless.ijob.moudle.publish;

import java.io.Serializable;

import vip.bless.ijob.base.bean.LocationBean;
import vip.bless.ijob.moudle.hire.bean.CategoryBean;

/**
 * @description: zhaogong
 */
public class PublishParams implements Serializable {
    /**
     * Serializable so the whole form can travel between publish steps as one Intent extra named
     * publishParams.
     */
    CategoryBean pSkillBean;//技能类别
    CategoryBean skillBean;//技能工种
    LocationBean locationBean;//工作地点
    int workNum;//工作人数
    int wage;//薪资
    String startTime;//开始时间
    int  experience;//工作年限
    String  note;//备注
    int duration;//工期
    boolean isAccommodation;//是否有吃住


}
