/*
 * Holds a single static SharedInstance field, which is null until something assigns it.
 */
package app.util2;

public class SharedInstance {

    public static SharedInstance instance;
}
