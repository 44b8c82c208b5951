/*
 * Holds text with an integer kind, a position and a marked flag. toString returns the text
 * unchanged for every kind, whichever switch branch runs.
 */
package com.obrodex.tuzhuanzhuan;

public class TypedText
{
    public int position;
    public boolean marked;
    public String text;
    public int kind;

    public TypedText(String text, int kind)
    {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public String toString()
    {
        switch(this.kind)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            {
                return this.text;
            }
            case 5:
            case 6:
            {
                return this.text;
            }
        }
        return this.text;
    }
}
