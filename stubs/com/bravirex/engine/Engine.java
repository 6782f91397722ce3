// Stands in for the code analysis engine, which is not rebuilt: it hands the work to JavaParser. It
// keeps the text of the project's Java files, reports their syntax errors to its host and carries
// out each refactoring on a file's text, giving back the file's new text (null when nothing
// changes); it proposes the names in scope for completion. Lines and columns are 1-based; a
// selection's end column is exclusive. It marks colour literals ("#RRGGBB" and "#AARRGGBB" strings) as
// warnings with their colour and, through JavaParser's symbol solver, finds a name's declaration, its
// uses and its doc comment.
package com.bravirex.engine;

import com.github.javaparser.JavaParser;
import com.github.javaparser.ParseException;
import com.github.javaparser.ParseResult;
import com.github.javaparser.ParserConfiguration;
import com.github.javaparser.Position;
import com.github.javaparser.Problem;
import com.github.javaparser.Range;
import com.github.javaparser.Token;
import com.github.javaparser.ast.CompilationUnit;
import com.github.javaparser.ast.ImportDeclaration;
import com.github.javaparser.ast.Node;
import com.github.javaparser.ast.PackageDeclaration;
import com.github.javaparser.ast.body.BodyDeclaration;
import com.github.javaparser.ast.body.CallableDeclaration;
import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.ConstructorDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.Parameter;
import com.github.javaparser.ast.body.TypeDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.expr.BinaryExpr;
import com.github.javaparser.ast.expr.CastExpr;
import com.github.javaparser.ast.expr.ConditionalExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.InstanceOfExpr;
import com.github.javaparser.ast.expr.LambdaExpr;
import com.github.javaparser.ast.expr.Name;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.expr.SimpleName;
import com.github.javaparser.ast.expr.StringLiteralExpr;
import com.github.javaparser.ast.expr.UnaryExpr;
import com.github.javaparser.ast.expr.VariableDeclarationExpr;
import com.github.javaparser.ast.comments.JavadocComment;
import com.github.javaparser.ast.nodeTypes.NodeWithArguments;
import com.github.javaparser.ast.nodeTypes.NodeWithSimpleName;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ReturnStmt;
import com.github.javaparser.ast.stmt.Statement;
import com.github.javaparser.printer.configuration.DefaultConfigurationOption;
import com.github.javaparser.printer.configuration.DefaultPrinterConfiguration;
import com.github.javaparser.resolution.Resolvable;
import com.github.javaparser.resolution.declarations.AssociableToAST;
import com.github.javaparser.resolution.types.ResolvedType;
import com.github.javaparser.symbolsolver.JavaSymbolSolver;
import com.github.javaparser.symbolsolver.javaparsermodel.declarations.JavaParserFieldDeclaration;
import com.github.javaparser.symbolsolver.javaparsermodel.declarations.JavaParserVariableDeclaration;
import com.github.javaparser.symbolsolver.resolution.typesolvers.CombinedTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.MemoryTypeSolver;
import com.github.javaparser.symbolsolver.resolution.typesolvers.ReflectionTypeSolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class Engine {

    private final EngineCallbacks host;
    private final JavaParser parser = new JavaParser(new ParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17));
    private final Map<String, String> texts = new LinkedHashMap<>();
    private final Map<String, SyntaxError[]> errors = new LinkedHashMap<>();
    private String indentUnit = "    ";
    // The syntax trees of all files with their names resolved, parsed again after a change.
    private Map<String, CompilationUnit> units;

    public Engine(EngineCallbacks host) {
        this.host = host;
    }

    public synchronized void setFileText(String file, String text) {
        if (!text.equals(texts.put(file, text))) {
            errors.remove(file);
            units = null;
        }
    }

    // Forgets every file.
    public synchronized void clear() {
        texts.clear();
        errors.clear();
        units = null;
    }

    public synchronized boolean hasFile(String file) {
        return texts.containsKey(file);
    }

    // Parses the files whose text changed and reports the errors of every file.
    public synchronized void analyze() {
        host.start();
        for (Map.Entry<String, String> entry : texts.entrySet()) {
            SyntaxError[] fileErrors = errors.get(entry.getKey());
            if (fileErrors == null) {
                List<SyntaxError> found = new ArrayList<>();
                for (Problem problem : parser.parse(entry.getValue()).getProblems()) {
                    Range range = problem.getLocation().flatMap(location -> location.toRange()).orElse(Range.range(1, 1, 1, 1));
                    // The token that the parser could not take, where it knows it.
                    Token token = problem.getCause().filter(cause -> cause instanceof ParseException).map(cause -> ((ParseException) cause).currentToken).orElse(null);
                    if (token != null && token.next != null) {
                        range = Range.range(token.next.beginLine, token.next.beginColumn, token.next.endLine, token.next.endColumn);
                    }
                    found.add(new SyntaxError(SyntaxError.ERROR, range.begin.line, range.begin.column, range.end.line, range.end.column, problem.getMessage(), null));
                }
                found.addAll(colorLiterals(entry.getValue()));
                fileErrors = found.toArray(new SyntaxError[0]);
                errors.put(entry.getKey(), fileErrors);
            }
            host.reportSyntaxErrors(entry.getKey(), fileErrors, true);
        }
        host.stop();
    }

    // The string literals holding a colour; the mark covers the text between the quotes (its end
    // column is the closing quote's, so that it ends where a replacement of the colour does).
    private List<SyntaxError> colorLiterals(String text) {
        List<SyntaxError> found = new ArrayList<>();
        CompilationUnit unit = parser.parse(text).getResult().orElse(null);
        for (StringLiteralExpr literal : unit == null ? new ArrayList<StringLiteralExpr>() : unit.findAll(StringLiteralExpr.class)) {
            String value = literal.getValue();
            if (value.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})") && literal.getRange().isPresent()) {
                Range range = literal.getRange().get();
                SyntaxError mark = new SyntaxError(SyntaxError.WARNING, range.begin.line, range.begin.column + 1, range.end.line, range.end.column, "Color " + value, null);
                mark.color = (int) Long.parseLong(value.length() == 7 ? "FF" + value.substring(1) : value.substring(1), 16);
                found.add(mark);
            }
        }
        return found;
    }

    // The declaration of the name at the position, or null.
    public synchronized FindResult findDeclaration(String file, int line, int column) {
        Node declaration = declarationAt(file, line, column);
        return declaration instanceof NodeWithSimpleName ? findResult(((NodeWithSimpleName<?>) declaration).getName()) : null;
    }

    // The names in all files that stand for the same declaration as the name at the position, its own name among them.
    public synchronized List<FindResult> findUsages(String file, int line, int column) {
        List<FindResult> found = new ArrayList<>();
        Node declaration = declarationAt(file, line, column);
        if (declaration instanceof NodeWithSimpleName) {
            String identifier = ((NodeWithSimpleName<?>) declaration).getNameAsString();
            for (CompilationUnit unit : new TreeMap<>(units()).values()) {
                for (SimpleName name : unit.findAll(SimpleName.class, name -> name.getIdentifier().equals(identifier))) {
                    if (declarationOf(name) == declaration) {
                        found.add(findResult(name));
                    }
                }
            }
        }
        return found;
    }

    // The declaration of the name at the position, written without its body, and its doc comment; null when the
    // name has no declaration in the files.
    public synchronized String[] getCodeHelp(String file, int line, int column) {
        Node declaration = declarationAt(file, line, column);
        if (declaration == null) {
            return null;
        }
        String text = declaration instanceof VariableDeclarator
            ? ((VariableDeclarator) declaration).getTypeAsString() + " " + ((VariableDeclarator) declaration).getNameAsString()
            : declaration.toString(new DefaultPrinterConfiguration().removeOption(new DefaultConfigurationOption(DefaultPrinterConfiguration.ConfigOption.PRINT_COMMENTS))).split("[{;]")[0].trim();
        Node commented = declaration.getParentNode().get() instanceof FieldDeclaration ? declaration.getParentNode().get() : declaration;
        String doc = commented.getComment().map(comment -> comment instanceof JavadocComment ? ((JavadocComment) comment).parse().toText().trim() : comment.getContent().trim()).orElse("");
        return new String[]{text, doc};
    }

    private Node declarationAt(String file, int line, int column) {
        return declarationOf(nameAt(units().get(file), texts.get(file), line, column));
    }

    // The declaration that the name stands for: its own declaration where it is the declared name.
    private static Node declarationOf(SimpleName name) {
        Node parent = name == null ? null : name.getParentNode().orElse(null);
        if (parent instanceof BodyDeclaration || parent instanceof VariableDeclarator || parent instanceof Parameter) {
            return parent;
        }
        if (!(parent instanceof Resolvable)) {
            return null;
        }
        try {
            Object resolved = ((Resolvable<?>) parent).resolve();
            if (resolved instanceof ResolvedType) {
                resolved = ((ResolvedType) resolved).asReferenceType().getTypeDeclaration().orElse(null);
            }
            if (resolved instanceof JavaParserFieldDeclaration) {
                return ((JavaParserFieldDeclaration) resolved).getVariableDeclarator();
            }
            if (resolved instanceof JavaParserVariableDeclaration) {
                return ((JavaParserVariableDeclaration) resolved).getVariableDeclarator();
            }
            return resolved instanceof AssociableToAST ? ((AssociableToAST) resolved).toAst().orElse(null) : null;
        } catch (RuntimeException e) {
            // An unknown name, or one of a library without source.
            return null;
        }
    }

    // The trees of all files; one symbol solver knows their types and the platform's.
    private Map<String, CompilationUnit> units() {
        if (units == null) {
            MemoryTypeSolver sources = new MemoryTypeSolver();
            JavaParser resolving = new JavaParser(new ParserConfiguration().setLanguageLevel(ParserConfiguration.LanguageLevel.JAVA_17)
                .setSymbolResolver(new JavaSymbolSolver(new CombinedTypeSolver(new ReflectionTypeSolver(), sources))));
            units = new LinkedHashMap<>();
            for (Map.Entry<String, String> entry : texts.entrySet()) {
                CompilationUnit unit = resolving.parse(entry.getValue()).getResult().orElse(null);
                if (unit != null) {
                    units.put(entry.getKey(), unit);
                    for (TypeDeclaration<?> type : unit.findAll(TypeDeclaration.class)) {
                        type.getFullyQualifiedName().ifPresent(name -> sources.addDeclaration(name, type.resolve()));
                    }
                }
            }
        }
        return units;
    }

    // The name's place and line, in the file that holds it.
    private FindResult findResult(SimpleName name) {
        CompilationUnit unit = name.findCompilationUnit().get();
        for (Map.Entry<String, CompilationUnit> entry : units().entrySet()) {
            if (entry.getValue() == unit) {
                Range range = name.getRange().get();
                String[] lines = texts.get(entry.getKey()).split("\r?\n", -1);
                return new FindResult(entry.getKey(), range.begin.line, range.begin.column, range.end.column + 1, lines[range.begin.line - 1]);
            }
        }
        return null;
    }

    private static final String[] KEYWORDS = ("abstract assert boolean break byte case catch char class continue default do double else enum extends "
        + "final finally float for if implements import instanceof int interface long native new null package private protected public "
        + "return short static super switch synchronized this throw throws try void volatile while").split(" ");
    private static final String[] JAVA_LANG = {"Boolean", "Character", "Double", "Exception", "Integer", "Long", "Math", "Object",
        "Runnable", "RuntimeException", "String", "StringBuilder", "System", "Thread"};

    // The keywords, and the variables, methods, fields and classes in scope at the position whose names
    // start with the prefix (case ignored); the prefix ends at the position.
    public synchronized List<SourceEntity> getProposals(String file, int line, int column, String prefix) {
        List<SourceEntity> proposals = new ArrayList<>();
        for (String keyword : KEYWORDS) {
            proposals.add(new SourceEntity(SourceEntity.EntityType.Keyword, keyword, null, null, null, true));
        }
        for (String name : JAVA_LANG) {
            proposals.add(new SourceEntity(SourceEntity.EntityType.Class, name, "java.lang", null, "java/lang/" + name + ".html", true));
        }
        // Parsed without the name being typed, so that the rest stays as it was.
        Edits edits = new Edits(texts.get(file));
        int end = edits.offset(line, column);
        edits.replace(end - prefix.length(), end, "");
        CompilationUnit unit = parser.parse(edits.apply()).getResult().orElse(null);
        if (unit != null) {
            Position at = new Position(line, column - prefix.length());
            String path = unit.getPackageDeclaration().map(p -> p.getNameAsString().replace('.', '/') + "/").orElse("");
            for (ImportDeclaration declaration : unit.getImports()) {
                String name = declaration.getNameAsString();
                if (!declaration.isStatic() && !declaration.isAsterisk()) {
                    proposals.add(new SourceEntity(SourceEntity.EntityType.Class, name.substring(name.lastIndexOf('.') + 1),
                        name.substring(0, Math.max(0, name.lastIndexOf('.'))), null, name.replace('.', '/') + ".html", true));
                }
            }
            for (TypeDeclaration<?> type : unit.findAll(TypeDeclaration.class)) {
                String link = type.getFullyQualifiedName().map(name -> path + name.substring(path.length())).orElse(path + type.getNameAsString()) + ".html";
                proposals.add(new SourceEntity(SourceEntity.EntityType.Class, type.getNameAsString(), path.replace('/', '.').replaceAll("\\.$", ""), null, link, type.isPublic()));
                if (!type.getRange().get().contains(at)) {
                    continue;
                }
                for (FieldDeclaration field : type.getFields()) {
                    for (VariableDeclarator variable : field.getVariables()) {
                        proposals.add(new SourceEntity(SourceEntity.EntityType.Field, variable.getNameAsString(), null, " : " + variable.getTypeAsString(),
                            link + "#" + variable.getNameAsString(), field.isPublic()));
                    }
                }
                for (MethodDeclaration method : type.getMethods()) {
                    List<String> types = new ArrayList<>();
                    method.getParameters().forEach(parameter -> types.add(parameter.getTypeAsString()));
                    String parameters = method.getParameters().toString();
                    proposals.add(new SourceEntity(SourceEntity.EntityType.Method, method.getNameAsString(), null,
                        "(" + parameters.substring(1, parameters.length() - 1) + ") : " + method.getTypeAsString(),
                        link + "#" + method.getNameAsString() + "(" + String.join(",", types) + ")", method.isPublic()));
                }
            }
            // Parameters of the methods and lambdas around the position, and the locals declared before it in the blocks around it.
            for (Parameter parameter : unit.findAll(Parameter.class)) {
                if (parameter.getParentNode().get().getRange().get().contains(at)) {
                    proposals.add(new SourceEntity(SourceEntity.EntityType.Variable, parameter.getNameAsString(), null, " : " + parameter.getTypeAsString(), null, false));
                }
            }
            for (VariableDeclarator variable : unit.findAll(VariableDeclarator.class)) {
                Node declaration = variable.getParentNode().get();
                if (declaration instanceof VariableDeclarationExpr && variable.getRange().get().end.isBefore(at)
                    && declaration.getParentNode().get().getParentNode().get().getRange().get().contains(at)) {
                    proposals.add(new SourceEntity(SourceEntity.EntityType.Variable, variable.getNameAsString(), null, " : " + variable.getTypeAsString(), null, false));
                }
            }
        }
        proposals.removeIf(proposal -> !proposal.getLabel().toLowerCase().startsWith(prefix.toLowerCase()));
        return proposals;
    }

    // The range of the name at the position, or null.
    public synchronized Range findNameAt(String file, int line, int column) {
        SimpleName name = nameAt(parse(file), texts.get(file), line, column);
        return name == null ? null : name.getRange().get();
    }

    // Renames each name in the range that is spelt oldName.
    public synchronized String renameInRange(String file, int startLine, int startColumn, int endLine, int endColumn, String oldName, String newName) {
        CompilationUnit unit = parse(file);
        if (unit == null) {
            return null;
        }
        Range range = Range.range(startLine, startColumn, endLine, endColumn);
        Edits edits = new Edits(texts.get(file));
        for (SimpleName name : unit.findAll(SimpleName.class)) {
            if (name.getIdentifier().equals(oldName) && range.contains(name.getRange().get())) {
                edits.replace(name, newName);
            }
        }
        return edits.apply();
    }

    // Adds to the class at the position a constructor that takes its fields.
    public synchronized String createConstructor(String file, int line, int column) {
        CompilationUnit unit = parse(file);
        if (unit == null) {
            return null;
        }
        String text = texts.get(file);
        Edits edits = new Edits(text);
        ClassOrInterfaceDeclaration type = innermost(unit.findAll(ClassOrInterfaceDeclaration.class, c -> !c.isInterface()), edits, edits.offset(line, column));
        if (type == null) {
            return null;
        }
        List<String> parameters = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> types = new ArrayList<>();
        FieldDeclaration last = null;
        for (FieldDeclaration field : type.getFields()) {
            last = field;
            for (VariableDeclarator variable : field.getVariables()) {
                if (!field.isStatic() && !(field.isFinal() && variable.getInitializer().isPresent())) {
                    parameters.add(variable.getTypeAsString() + " " + variable.getNameAsString());
                    names.add(variable.getNameAsString());
                    types.add(variable.getType().asString());
                }
            }
        }
        for (ConstructorDeclaration constructor : type.getConstructors()) {
            List<String> existing = new ArrayList<>();
            constructor.getParameters().forEach(parameter -> existing.add(parameter.getType().asString()));
            if (existing.equals(types)) {
                return null;
            }
        }
        int at = last != null ? edits.end(last) : text.indexOf('{', edits.begin(type.getName())) + 1;
        String indent = indentOf(text, edits.begin(type)) + indentUnit;
        StringBuilder code = new StringBuilder("\n\n").append(indent).append("public ").append(type.getNameAsString())
            .append("(").append(String.join(", ", parameters)).append(") {\n");
        for (String name : names) {
            code.append(indent).append(indentUnit).append("this.").append(name).append(" = ").append(name).append(";\n");
        }
        edits.insert(at, code.append(indent).append("}").toString());
        return edits.apply();
    }

    // Moves the selected statements into a new method and calls it in their place.
    public synchronized String extractMethod(String file, int startLine, int startColumn, int endLine, int endColumn) {
        CompilationUnit unit = parse(file);
        if (unit == null) {
            return null;
        }
        String text = texts.get(file);
        Edits edits = new Edits(text);
        List<Statement> statements = selectedStatements(unit, edits, startLine, startColumn, endLine, endColumn);
        CallableDeclaration<?> callable = statements.isEmpty() ? null : statements.get(0).findAncestor(CallableDeclaration.class).orElse(null);
        // Statements that return from the method, or break or continue a statement around them, can't move into another one.
        if (callable == null || statements.stream().anyMatch(statement -> !statement.findAll(ReturnStmt.class).isEmpty()
            || !statement.findAll(Statement.class, jump -> (jump.isBreakStmt() || jump.isContinueStmt()) && leaves(jump, statement)).isEmpty())) {
            return null;
        }
        int from = edits.begin(statements.get(0));
        int to = edits.end(statements.get(statements.size() - 1));
        // The method's locals declared before the selection become parameters where the selection uses them.
        Map<String, String> outside = new LinkedHashMap<>();
        for (Parameter parameter : callable.findAll(Parameter.class)) {
            if (edits.begin(parameter) < from) {
                outside.put(parameter.getNameAsString(), parameter.getTypeAsString());
            }
        }
        Map<String, String> inside = new LinkedHashMap<>();
        // Where the locals declared before the selection with no value are declared, until something before the selection sets them.
        Map<String, Integer> unset = new LinkedHashMap<>();
        for (VariableDeclarator variable : callable.findAll(VariableDeclarator.class)) {
            int at = edits.begin(variable);
            String type = variable.getParentNode().get() instanceof VariableDeclarationExpr ? variable.getTypeAsString() : null;
            if (type != null && at < from) {
                outside.put(variable.getNameAsString(), type);
                unset.remove(variable.getNameAsString());
                if (variable.getInitializer().isEmpty()) {
                    unset.put(variable.getNameAsString(), at);
                }
            } else if (type != null && at < to) {
                inside.put(variable.getNameAsString(), type);
            }
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        // A local that one of the selected statements first sets with = (its value not read) is declared in the new method instead.
        Map<String, String> locals = new LinkedHashMap<>();
        List<String> assigned = new ArrayList<>();
        String result = null;
        for (NameExpr use : callable.findAll(NameExpr.class)) {
            String name = use.getNameAsString();
            int at = edits.begin(use);
            Node user = use.getParentNode().get();
            boolean set = user instanceof AssignExpr && ((AssignExpr) user).getTarget() == use;
            if (set && at < from && unset.getOrDefault(name, at) < at) {
                unset.remove(name);
            }
            if (at >= from && at < to && outside.containsKey(name) && !inside.containsKey(name)) {
                if (!parameters.containsKey(name) && !locals.containsKey(name) && set && ((AssignExpr) user).getOperator() == AssignExpr.Operator.ASSIGN
                    && statements.stream().anyMatch(statement -> statement == user.getParentNode().get()) && ((AssignExpr) user).getValue().findAll(NameExpr.class, read -> read.getNameAsString().equals(name)).isEmpty()) {
                    locals.put(name, outside.get(name));
                } else if (!locals.containsKey(name)) {
                    // A local that may have no value yet can't be passed in.
                    if (unset.containsKey(name)) {
                        return null;
                    }
                    parameters.put(name, outside.get(name) + " " + name);
                }
                if (set || user instanceof UnaryExpr && ((UnaryExpr) user).getOperator().name().endsWith("CREMENT")) {
                    assigned.add(name);
                }
            }
        }
        // One local that the selection assigns or declares and the method reads after it, or in a loop around it, is given back.
        for (NameExpr use : callable.findAll(NameExpr.class)) {
            String name = use.getNameAsString();
            int at = edits.begin(use);
            boolean inLoop = at < from && statements.get(0).findAncestor(Statement.class, loop -> (loop.isForStmt() || loop.isForEachStmt()
                || loop.isWhileStmt() || loop.isDoStmt()) && loop.isAncestorOf(use)).isPresent();
            if (at >= to && inside.containsKey(name) || (at >= to || inLoop) && assigned.contains(name)) {
                if (result != null && !result.equals(name)) {
                    return null;
                }
                result = name;
            }
        }
        String methodName = freeMethodName(unit);
        String memberIndent = indentOf(text, edits.begin(callable));
        String bodyIndent = memberIndent + indentUnit;
        String statementIndent = indentOf(text, from);
        StringBuilder method = new StringBuilder("\n\n").append(memberIndent).append("private ")
            .append(callable.isStatic() ? "static " : "").append(result == null ? "void" : inside.getOrDefault(result, outside.get(result))).append(" ")
            .append(methodName).append("(").append(String.join(", ", parameters.values())).append(")");
        if (!callable.getThrownExceptions().isEmpty()) {
            List<String> thrown = new ArrayList<>();
            callable.getThrownExceptions().forEach(type -> thrown.add(type.asString()));
            method.append(" throws ").append(String.join(", ", thrown));
        }
        method.append(" {\n");
        locals.forEach((name, type) -> method.append(bodyIndent).append(type).append(" ").append(name).append(";\n"));
        method.append(reindent(statementIndent + text.substring(from, to), statementIndent, bodyIndent)).append("\n");
        if (result != null) {
            method.append(bodyIndent).append("return ").append(result).append(";\n");
        }
        method.append(memberIndent).append("}");
        String call = methodName + "(" + String.join(", ", parameters.keySet()) + ");";
        edits.replace(from, to, result == null ? call : (inside.containsKey(result) ? inside.get(result) + " " : "") + result + " = " + call);
        edits.insert(edits.end(callable), method.toString());
        return edits.apply();
    }

    // Whether the break or continue leaves the statement: its target (the statement of its label, else the loop or, for a
    // break, the switch around it) lies outside.
    private static boolean leaves(Statement jump, Statement statement) {
        Optional<SimpleName> label = jump.isBreakStmt() ? jump.asBreakStmt().getLabel() : jump.asContinueStmt().getLabel();
        Statement target = jump.findAncestor(Statement.class, around -> label.isPresent() ? around.isLabeledStmt() && around.asLabeledStmt().getLabel().equals(label.get())
            : around.isForStmt() || around.isForEachStmt() || around.isWhileStmt() || around.isDoStmt() || around.isSwitchStmt() && jump.isBreakStmt()).orElse(statement);
        return target != statement && !statement.isAncestorOf(target);
    }

    // Puts the initializer of the local variable at the position in place of its uses and drops its declaration.
    public synchronized String inlineVariable(String file, int line, int column) {
        CompilationUnit unit = parse(file);
        if (unit == null) {
            return null;
        }
        String text = texts.get(file);
        Edits edits = new Edits(text);
        SimpleName name = nameAt(unit, text, line, column);
        if (name == null) {
            return null;
        }
        VariableDeclarator variable = null;
        Node parent = name.getParentNode().get();
        if (parent instanceof VariableDeclarator) {
            variable = (VariableDeclarator) parent;
        } else if (parent instanceof NameExpr) {
            // The nearest declaration before the use, in a block that holds the use.
            for (VariableDeclarator candidate : unit.findAll(VariableDeclarator.class)) {
                Node block = candidate.findAncestor(BlockStmt.class).orElse(null);
                if (candidate.getName().getIdentifier().equals(name.getIdentifier()) && block != null && block.isAncestorOf(name)
                    && edits.begin(candidate) < edits.begin(name)) {
                    variable = candidate;
                }
            }
        }
        if (variable == null || !(variable.getParentNode().get() instanceof VariableDeclarationExpr) || variable.getInitializer().isEmpty()) {
            return null;
        }
        VariableDeclarationExpr declaration = (VariableDeclarationExpr) variable.getParentNode().get();
        if (declaration.getVariables().size() != 1 || !(declaration.getParentNode().get() instanceof ExpressionStmt)) {
            return null;
        }
        Expression initializer = variable.getInitializer().get();
        String value = text.substring(edits.begin(initializer), edits.end(initializer));
        boolean compound = initializer instanceof BinaryExpr || initializer instanceof ConditionalExpr || initializer instanceof AssignExpr
            || initializer instanceof CastExpr || initializer instanceof LambdaExpr || initializer instanceof InstanceOfExpr || initializer instanceof UnaryExpr;
        BlockStmt block = variable.findAncestor(BlockStmt.class).get();
        for (NameExpr use : block.findAll(NameExpr.class)) {
            if (use.getNameAsString().equals(variable.getNameAsString()) && edits.begin(use) > edits.begin(variable)) {
                Node user = use.getParentNode().get();
                if (user instanceof AssignExpr && ((AssignExpr) user).getTarget() == use || user instanceof UnaryExpr) {
                    return null;
                }
                // An argument or an assigned value needs no parentheses.
                boolean argument = user instanceof NodeWithArguments && ((NodeWithArguments<?>) user).getArguments().stream().anyMatch(node -> node == use);
                edits.replace(use, compound && user instanceof Expression && !argument && !(user instanceof AssignExpr) ? "(" + value + ")" : value);
            }
        }
        Statement statement = (Statement) declaration.getParentNode().get();
        int from = edits.begin(statement);
        int to = edits.end(statement);
        int lineStart = text.lastIndexOf('\n', from - 1) + 1;
        int lineEnd = text.indexOf('\n', to);
        if (text.substring(lineStart, from).isBlank() && lineEnd >= 0 && text.substring(to, lineEnd).isBlank()) {
            from = lineStart;
            to = lineEnd + 1;
        }
        edits.replace(from, to, "");
        return edits.apply();
    }

    // Wraps the selected statements in a try block that catches Exception.
    public synchronized String surroundWithTryCatch(String file, int startLine, int startColumn, int endLine, int endColumn) {
        CompilationUnit unit = parse(file);
        if (unit == null) {
            return null;
        }
        String text = texts.get(file);
        Edits edits = new Edits(text);
        List<Statement> statements = selectedStatements(unit, edits, startLine, startColumn, endLine, endColumn);
        if (statements.isEmpty()) {
            return null;
        }
        int from = edits.begin(statements.get(0));
        int to = edits.end(statements.get(statements.size() - 1));
        String indent = indentOf(text, from);
        String inner = indent + indentUnit;
        edits.replace(from, to, "try {\n" + reindent(indent + text.substring(from, to), indent, inner) + "\n"
            + indent + "} catch (Exception e) {\n" + inner + "e.printStackTrace();\n" + indent + "}");
        return edits.apply();
    }

    // Drops the imports that the file does not use and sorts the others, static ones last.
    public synchronized String organizeImports(String file) {
        CompilationUnit unit = parse(file);
        if (unit == null || unit.getImports().isEmpty()) {
            return null;
        }
        String text = texts.get(file);
        Edits edits = new Edits(text);
        Set<String> used = new TreeSet<>();
        for (SimpleName name : unit.findAll(SimpleName.class)) {
            used.add(name.getIdentifier());
        }
        for (Name name : unit.findAll(Name.class)) {
            if (name.findAncestor(ImportDeclaration.class).isEmpty() && name.findAncestor(PackageDeclaration.class).isEmpty()) {
                used.add(name.getIdentifier());
            }
        }
        Set<String> plain = new TreeSet<>();
        Set<String> statics = new TreeSet<>();
        for (ImportDeclaration declaration : unit.getImports()) {
            if (declaration.isAsterisk() || used.contains(declaration.getName().getIdentifier())) {
                (declaration.isStatic() ? statics : plain).add(declaration.getNameAsString() + (declaration.isAsterisk() ? ".*" : ""));
            }
        }
        List<String> lines = new ArrayList<>();
        plain.forEach(name -> lines.add("import " + name + ";"));
        statics.forEach(name -> lines.add("import static " + name + ";"));
        edits.replace(edits.begin(unit.getImports().get(0)), edits.end(unit.getImports().get(unit.getImports().size() - 1)), String.join("\n", lines));
        String result = edits.apply();
        return result.equals(text) ? null : result;
    }

    // Takes the indentation step of the file (the most common growth of indentation from a line to the
    // next) for the code that the refactorings write.
    public synchronized void learnCodeStyle(String file, int tabSize) {
        Map<Integer, Integer> steps = new LinkedHashMap<>();
        boolean tabs = false;
        int previous = -1;
        for (String line : texts.get(file).split("\n")) {
            if (line.isBlank()) {
                continue;
            }
            int width = 0;
            for (int i = 0; i < line.length() && Character.isWhitespace(line.charAt(i)); i++) {
                tabs |= line.charAt(i) == '\t';
                width += line.charAt(i) == '\t' ? tabSize : 1;
            }
            if (previous >= 0 && width > previous) {
                steps.merge(width - previous, 1, Integer::sum);
            }
            previous = width;
        }
        int step = 0;
        for (Map.Entry<Integer, Integer> entry : steps.entrySet()) {
            if (step == 0 || entry.getValue() > steps.get(step)) {
                step = entry.getKey();
            }
        }
        if (step > 0) {
            indentUnit = tabs && step == tabSize ? "\t" : " ".repeat(step);
        }
    }

    private String freeMethodName(CompilationUnit unit) {
        for (int i = 0; ; i++) {
            String name = i == 0 ? "newMethod" : "newMethod" + i;
            if (unit.findAll(MethodDeclaration.class, method -> method.getNameAsString().equals(name)).isEmpty()) {
                return name;
            }
        }
    }

    // The file's syntax tree, or null when the file is unknown or does not parse.
    private CompilationUnit parse(String file) {
        String text = texts.get(file);
        if (text == null) {
            return null;
        }
        ParseResult<CompilationUnit> result = parser.parse(text);
        return result.isSuccessful() ? result.getResult().get() : null;
    }

    private static SimpleName nameAt(CompilationUnit unit, String text, int line, int column) {
        if (unit == null) {
            return null;
        }
        Edits edits = new Edits(text);
        int offset = edits.offset(line, column);
        for (SimpleName name : unit.findAll(SimpleName.class)) {
            if (edits.begin(name) <= offset && offset <= edits.end(name)) {
                return name;
            }
        }
        return null;
    }

    // The innermost of the nodes that holds the offset.
    private static <T extends Node> T innermost(List<T> nodes, Edits edits, int offset) {
        T found = null;
        for (T node : nodes) {
            if (edits.begin(node) <= offset && offset <= edits.end(node) && (found == null || found.isAncestorOf(node))) {
                found = node;
            }
        }
        return found;
    }

    // The statements of one block that lie inside the selection, or none.
    private static List<Statement> selectedStatements(CompilationUnit unit, Edits edits, int startLine, int startColumn, int endLine, int endColumn) {
        int from = edits.offset(startLine, startColumn);
        int to = edits.offset(endLine, endColumn);
        List<Statement> inside = new ArrayList<>();
        for (BlockStmt block : unit.findAll(BlockStmt.class)) {
            inside = new ArrayList<>();
            for (Statement statement : block.getStatements()) {
                if (edits.begin(statement) >= from && edits.end(statement) <= to) {
                    inside.add(statement);
                }
            }
            // Blocks come outer first: an outer block's whole statements win over the blocks inside them.
            if (!inside.isEmpty()) {
                return inside;
            }
        }
        return inside;
    }

    private static String indentOf(String text, int offset) {
        int start = text.lastIndexOf('\n', offset - 1) + 1;
        int end = start;
        while (end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == '\t')) {
            end++;
        }
        return text.substring(start, end);
    }

    // The lines with the indentation from in front replaced by to.
    private static String reindent(String code, String from, String to) {
        List<String> lines = new ArrayList<>();
        for (String line : code.split("\n", -1)) {
            lines.add(line.startsWith(from) ? to + line.substring(from.length()) : line.isBlank() ? "" : to + line.stripLeading());
        }
        return String.join("\n", lines);
    }

    // Replacements in a text by offset, applied from the end so that earlier offsets stay valid.
    private static class Edits {

        private final String text;
        private final List<Integer> lineStarts = new ArrayList<>();
        private final List<Object[]> edits = new ArrayList<>();

        Edits(String text) {
            this.text = text;
            lineStarts.add(0);
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == '\n' || text.charAt(i) == '\r' && (i + 1 == text.length() || text.charAt(i + 1) != '\n')) {
                    lineStarts.add(i + 1);
                }
            }
        }

        int offset(int line, int column) {
            if (line > lineStarts.size()) {
                return text.length();
            }
            return Math.min(text.length(), lineStarts.get(Math.max(line, 1) - 1) + Math.max(column, 1) - 1);
        }

        int begin(Node node) {
            Position begin = node.getRange().get().begin;
            return offset(begin.line, begin.column);
        }

        int end(Node node) {
            Position end = node.getRange().get().end;
            return offset(end.line, end.column) + 1;
        }

        void replace(Node node, String replacement) {
            replace(begin(node), end(node), replacement);
        }

        void replace(int from, int to, String replacement) {
            edits.add(new Object[]{from, to, replacement});
        }

        void insert(int at, String code) {
            replace(at, at, code);
        }

        String apply() {
            edits.sort((a, b) -> (Integer) b[0] - (Integer) a[0]);
            StringBuilder result = new StringBuilder(text);
            for (Object[] edit : edits) {
                result.replace((Integer) edit[0], (Integer) edit[1], (String) edit[2]);
            }
            return result.toString();
        }
    }
}
