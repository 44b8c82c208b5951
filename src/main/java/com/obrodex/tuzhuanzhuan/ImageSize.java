/*
 * Plain mutable holder for a width, a height and one boolean flag.
 */
package com.obrodex.tuzhuanzhuan;

public class ImageSize {
    public int width;
    public int height;
    public boolean flag;


    public ImageSize(int width, int height, boolean flag)
    {
        this.width=width;
        this.height=height;
        this.flag=flag;
    }

}
