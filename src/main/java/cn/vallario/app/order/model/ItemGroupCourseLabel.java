/*
 * Holds one course badge: a LabelType kind and its display text. ItemGroupCourse sets both, while
 * ItemGroupCourseManageDetail sets only the name.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.model.BaseItem;

public class ItemGroupCourseLabel extends BaseItem {
    //标签类型
    public LabelType type;

    //name显示内容
    public String name;

    public enum LabelType {
        //未知类型
        UnShow,
        //已取消
        HasCancel,
        //差{x}人开课
        LackStartCourse,
        //已开课
        HasStartCourse,

        HasFull,

        HasOrder,

        Camp,

        Normal,

        Tag;

    }
}
