package abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravirex.codemodel.api.SyntaxTree;
import com.bravirex.codemodel.api.abstraction.Tools;
import com.bravirex.codemodel.api.collections.HashtableOfInt;
import com.bravirex.codemodel.language.js.JavaScriptCommentsLanguage;

import org.junit.Test;

public class SyntaxHighlighterTest {

    // Kind 1 for nodes with identifier 1, 0 otherwise.
    private final NodeRangeHelper lines = new NodeRangeHelper() {
        @Override
        public int getKind(SyntaxTree tree, int node) {
            return tree.getIdentifier(node);
        }

        @Override
        public int getStartLine(SyntaxTree tree, int node) {
            return tree.getStartLine(node);
        }

        @Override
        public int getEndLine(SyntaxTree tree, int node) {
            return tree.getEndLine(node);
        }
    };

    @Test
    public void givesCandidatesForCommentLines() {
        SyntaxTree tree = new SyntaxTree(null, null);
        int docComment = tree.declareNode(1, false, 1, 2, 1, 2, 20);
        int lineComment = tree.declareNode(1, false, 0, 3, 1, 3, 20);
        int block = tree.declareNode(2, false, 0, 4, 1, 6, 3);
        tree.declareContent(tree.declareNode(10, false, new int[]{docComment, lineComment, block}, 0, 3, 1, 1));
        JavaScriptCommentsLanguage language = new JavaScriptCommentsLanguage();
        SyntaxHighlighter highlighter = new SyntaxHighlighter(null, language);

        HashtableOfInt<Tools.Candidate> styles = highlighter.getStyles(tree, lines, 1, 10);
        assertEquals(3, styles.size());
        Tools.Candidate start = styles.get(2);
        assertSame(language, start.language);
        assertTrue(start.preferred);
        Tools.Candidate inner = styles.get(5);
        assertTrue(inner.direct);
        assertEquals(500, inner.priority);
        assertEquals(6, styles.keySet().stream().mapToInt(Integer::intValue).max().getAsInt());
        assertNull(styles.get(4));

        // Only nodes on the asked lines count, and the table is refilled.
        styles = highlighter.computeStyles(tree, lines, 5, 5);
        assertFalse(styles.containsKey(2));
        assertEquals(2, styles.size());
    }
}
