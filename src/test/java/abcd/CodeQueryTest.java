package abcd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravirex.codemodel.api.ClassType;
import com.bravirex.codemodel.api.Entity;
import com.bravirex.codemodel.api.EntitySpace;
import com.bravirex.codemodel.api.FileEntry;
import com.bravirex.codemodel.api.Member;
import com.bravirex.codemodel.api.Model;
import com.bravirex.codemodel.api.SyntaxTree;
import com.bravirex.codemodel.api.SyntaxTreeStyles;
import com.bravirex.codemodel.api.Type;
import com.bravirex.codemodel.api.Variable;

import org.junit.Test;

public class CodeQueryTest {

    private final FileEntry file = new FileEntry("A.java");
    private final Entity method = new Entity();
    private final Type type = new Type(null, null, 0) {
    };
    private final SyntaxTree tree = new SyntaxTree(file, null);
    private final CodeQuery query = new CodeQuery(null);

    // Line 2 declares x; lines 3-5 hold the block "{ x = foo }" with one expression statement.
    public CodeQueryTest() {
        int declared = tree.declareNode(3, true, 1, 2, 7, 2, 8);
        int x = tree.declareNode(3, false, 1, 4, 3, 4, 4);
        int open = tree.declareNode(4, false, 0, 3, 1, 3, 2);
        int assign = tree.declareNode(4, false, 0, 4, 5, 4, 6);
        int foo = tree.declareNode(3, false, 2, 4, 7, 4, 10);
        int statement = tree.declareNode(SyntaxTree.EXPRESSION_STATEMENT, false, new int[]{x, assign, foo}, 0, 3, 1, 1);
        int close = tree.declareNode(4, false, 0, 5, 1, 5, 2);
        int block = tree.declareNode(SyntaxTree.BLOCK, false, new int[]{open, statement, close}, 0, 3, 1, 1);
        tree.declareContent(tree.declareNode(10, false, new int[]{declared, block}, 0, 2, 1, 1));
        tree.declareAttrReference(x, 1, declared, null);
        tree.declareAttrType(x, type);
        tree.declareAttrReference(foo, 8, -1, method);
    }

    @Test
    public void findsTheReferenceAtAPosition() {
        assertSame(method, query.getEntityAt(tree, 4, 8));
        assertNull(query.getReferencedEntityAt(tree, 4, 3));
        assertTrue(query.isNameReferenceAt(tree, 4, 3));
        assertTrue(query.isDirectReferenceAt(tree, 4, 4));
        assertFalse(query.isNameReferenceAt(tree, 4, 8));
        assertNull(query.getEntityAt(tree, 4, 5));
    }

    @Test
    public void findsTheVariableAtAPosition() {
        Variable variable = query.getVariableAt(tree, 4, 3);
        assertSame(file, variable.getFile());
        assertEquals(2, variable.getLine());
        assertEquals(7, variable.getStartColumn());
        assertEquals(8, variable.getEndColumn());
        assertEquals(1, variable.getIdentifier());
        assertSame(type, variable.getType());
        assertNull(query.getVariableAt(tree, 4, 8));
    }

    @Test
    public void widensTheSelection() {
        CodeQuery.SourceSpan span = query.getSelectionSpan(tree, 4, 3, 4, 5);
        assertTrue(span.found);
        assertEquals("4,3-4,10", span.startLine + "," + span.startColumn + "-" + span.endLine + "," + span.endColumn);
        // A selection across the block's lines keeps to its statements.
        span = query.getSelectionSpan(tree, 4, 1, 4, 12);
        assertEquals("4,3-4,10", span.startLine + "," + span.startColumn + "-" + span.endLine + "," + span.endColumn);
        assertFalse(query.getSelectionSpan(tree, 4, 3, 4, 3).found);
    }

    @Test
    public void tellsBlockSelections() {
        assertTrue(query.isBlockSelection(tree, 4, 1, 4, 1));
        assertFalse(query.isBlockSelection(tree, 4, 3, 4, 3));
        assertFalse(query.isBlockSelection(tree, 4, 1, 4, 2));
    }

    @Test
    public void tellsTheSameSymbol() {
        // The identifier at 4,3 is node 1.
        assertTrue(query.isSameSymbolAt(tree, 4, 3, 4, 4));
        assertFalse(query.isSameSymbolAt(tree, 2, 7, 4, 3));
        assertFalse(query.isSameSymbolAt(tree, 4, 4, 4, 4));
    }

    // "class B { int f; }" on lines 1-3, whose base class declares an abstract method.
    @Test
    public void findsFieldsAndUnimplementedMembersOfTheClass() {
        SyntaxTree classTree = new SyntaxTree(file, null);
        int name = classTree.declareNode(3, false, 3, 1, 7, 1, 8);
        int open = classTree.declareNode(4, false, 0, 1, 10, 1, 11);
        int field = classTree.declareNode(SyntaxTree.FIELD_DECLARATION, true, 4, 2, 7, 2, 8);
        int close = classTree.declareNode(4, false, 0, 3, 1, 3, 2);
        int body = classTree.declareNode(SyntaxTree.CLASS_BODY, false, new int[]{open, field, close}, 0, 3, 1, 1);
        int declaration = classTree.declareNode(5, true, new int[]{name, body}, 0, 2, 1, 1);
        classTree.declareContent(classTree.declareNode(10, false, new int[]{declaration}, 0, 1, 1, 1));

        Model model = new Model(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        EntitySpace space = model.entitySpace;
        ClassType base = new ClassType(model.fileSpace, space, new FileEntry("Base.java"), 0);
        ClassType classType = new ClassType(model.fileSpace, space, file, classTree.getDeclarationNumber(declaration));
        Member member = new Member(file, null, classTree.getDeclarationNumber(field), classType, 0, false, false);
        Member inherited = new Member(null, null, 0, base, 0x400, false, false);
        space.declareEntity(base);
        space.declareEntity(classType);
        space.declareEntity(member);
        space.declareEntity(inherited);
        classType.getAllMemberFields().put(space.getId(member), member);
        CodeQuery classQuery = new CodeQuery(model);

        assertTrue(classQuery.containsPlainField(classTree, 2, 1, 2, 1));
        assertFalse(classQuery.hasUnimplementedMembers(classTree, 2, 1, 2, 1));
        classType.getAllMemberMethods().put(space.getId(inherited), inherited);
        assertTrue(classQuery.hasUnimplementedMembers(classTree, 2, 1, 2, 1));
        assertFalse(classQuery.hasUnimplementedMembers(classTree, 2, 1, 2, 3));
    }

    // The styles fill their arrays exactly.
    @Test(timeout = 10000)
    public void builderMakesAFlatTree() {
        SyntaxTreeStyles styles = new SyntaxTreeStyles();
        styles.syntaxTags = new int[]{3, 4};
        styles.identifierIds = new int[]{1, 0};
        styles.startLines = new int[]{1, 2};
        styles.startColumns = new int[]{1, 5};
        styles.endLines = new int[]{1, 2};
        styles.endColumns = new int[]{4, 6};
        styles.size = 2;
        SyntaxTree built = new SyntaxTree(file, null);
        new SyntaxTreeBuilder(null).buildSyntaxTree(styles, file, false, built);

        int root = built.getRootNode();
        assertEquals(10, built.getSyntaxTag(root));
        assertEquals(2, built.getChildCount(root));
        assertEquals(0, built.getIdentifierNodeAt(1, 2));
        assertEquals(root, built.getParentNode(built.getTokenNodeAt(2, 5)));

        // A zero tag ends the entries.
        styles.syntaxTags = new int[]{3, 0, 4};
        styles.size = 3;
        built = new SyntaxTree(file, null);
        new SyntaxTreeBuilder(null).buildSyntaxTree(styles, file, false, built);
        assertEquals(1, built.getChildCount(built.getRootNode()));
    }
}
