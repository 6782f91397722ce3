package abcd;

import com.bravirex.codemodel.api.SyntaxTree;

// Gives the line range and kind of a node as one language sees it.
public interface NodeRangeHelper {

    int getKind(SyntaxTree tree, int node);

    int getStartLine(SyntaxTree tree, int node);

    int getEndLine(SyntaxTree tree, int node);
}
