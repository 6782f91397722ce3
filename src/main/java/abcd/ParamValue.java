package abcd;

/**
 * One report parameter; exactly one field is set.
 */
public class ParamValue {
    public String stringValue;
    public Long longValue;
    public Double doubleValue;
    public Boolean booleanValue;

    public static ParamValue ofString(String value) {
        ParamValue param = new ParamValue();
        param.stringValue = value;
        return param;
    }

    public static ParamValue ofLong(long value) {
        ParamValue param = new ParamValue();
        param.longValue = value;
        return param;
    }

    public static ParamValue ofDouble(double value) {
        ParamValue param = new ParamValue();
        param.doubleValue = value;
        return param;
    }

    public static ParamValue ofBoolean(boolean value) {
        ParamValue param = new ParamValue();
        param.booleanValue = value;
        return param;
    }
}
