package cn.vallario.app.common.model;

/**
 * 所有ViewHolder的基类
 */
public abstract class BaseViewHolder{
}
