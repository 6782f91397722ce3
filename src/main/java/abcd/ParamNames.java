package abcd;

/**
 * Parameter names: 1 to 40 letters, digits or underscores, starting with a letter.
 */
public class ParamNames {

    public static boolean isValidName(String name) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]{0,39}");
    }
}
