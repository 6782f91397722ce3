package abcd;

import com.bravirex.codemodel.api.SyntaxTreeStyles;

import java.util.ArrayList;
import java.util.List;

// The lexer styles kept for reuse between files; compacting starts a new list.
public class StyleTable {

    private List<SyntaxTreeStyles> syntaxTreeStylesList = new ArrayList<>();

    public void clear() {
        syntaxTreeStylesList.clear();
    }

    public void createSyntaxTreeStylesList() {
        syntaxTreeStylesList = new ArrayList<>();
    }
}
