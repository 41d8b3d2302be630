/*
 * Names three scroll states: stopped, moving up or moving down.
 */
package app.scroll;

public enum ScrollDirection {
    STOP, UP, DOWN
}
