package cn.vallario.app.pictureselector.uis.views.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

/**
 * Factory for creating decoder instances.
 */
public interface DecoderFactory<T> {

    /**
     * Instantiate a new decoder.
     *
     * @return a new decoder instance.
     */
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
