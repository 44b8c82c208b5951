/*
 * Holds a length as a unit code and a float amount: 1 means points and 2 means percent.
 */
package com.obrodex.tuzhuanzhuan;

public class LengthValue {
    public int type;
    public float value;

    public LengthValue(int type, float value) {
        this.type = type;
        this.value = value;
    }

    public static LengthValue points(float value) {
        return new LengthValue(1, value);
    }

    public static LengthValue percent(float value) {
        return new LengthValue(2, value);
    }

    public boolean isPoints() {
        return this.type == 1;
    }

    public boolean isPercent() {
        return this.type == 2;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        // Requires the exact class, so a subclass instance is never equal to a LengthValue.
        if (o == null || o.getClass() != LengthValue.class) {
            return false;
        }
        LengthValue c = (LengthValue) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with the floatToIntBits hash.
        return Integer.compare(this.type, c.type) == 0 && Float.compare(this.value, c.value) == 0;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = this.type;
        float f = this.value;
        // For points(0), this gives (1 + 497) * 71 + 0 = 35358.
        return ((i + 497) * 71) + Float.floatToIntBits(f);
    }

    @Override // java.lang.Object
    public String toString() {
        // Any type other than 2 is printed with the pt suffix.
        return AppUtils.formatMessage(this.type == 2 ? "{0}%" : "{0}pt", Float.valueOf(this.value));
    }
}
