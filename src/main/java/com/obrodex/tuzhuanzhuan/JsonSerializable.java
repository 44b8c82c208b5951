package com.obrodex.tuzhuanzhuan;

/**
 * A JSON serializable object.
 */
public interface JsonSerializable {

    /**
     * @return A String containing the JSON form of this object.
     */
    String toJSONString();
}
