/*
 * Declares key, which returns a String for the implementing object.
 */
package app.core;

public interface Keyed {

    public String key();

}
