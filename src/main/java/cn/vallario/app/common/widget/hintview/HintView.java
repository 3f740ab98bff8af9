package cn.vallario.app.common.widget.hintview;

/**
 * Page indicator contract. TextHintView treats the index as zero-based.
 */
public interface HintView {
    /**
     * 指示器最开始的初始化
     * @param length 指示器长度
     */
    void initView(int length);

    /**
     * 设置当前指示器的位置
     * @param index 当前位置下标
     */
    void setCurrent(int index);

    /** 获取指示器长度 */
    int getLength();
}
