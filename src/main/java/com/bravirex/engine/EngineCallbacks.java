/*
 * Interface for commands a host program runs on request. Most methods take no arguments. Four take
 * a file name string, and two pass a file name with an array of SyntaxError. No order of calls and
 * no behaviour are set here, so each implementation decides what every call does.
 */
package com.bravirex.engine;

import com.raldavio.annotation.MethodMark;
import com.raldavio.annotation.TypeMark;

@TypeMark(clazz = -4871899731488641368L, container = -4871899731488641368L, user = true)
public interface EngineCallbacks {
    @MethodMark(method = -881723944896705792L)
    void closeAll();

    @MethodMark(method = 3973332466958969227L)
    void saveAll();

    @MethodMark(method = -2528798718171210675L)
    void compile();

    @MethodMark(method = -3762949530030079200L)
    void showSyntaxErrors(String file, SyntaxError[] errors);

    /**
     * This takes the same inputs as showSyntaxErrors plus one boolean. Only implementations give
     * that flag a meaning.
     */
    @MethodMark(method = -2096329249923910489L)
    void reportSyntaxErrors(String file, SyntaxError[] errors, boolean counted);

    @MethodMark(method = 5233574956843837700L)
    void refreshAll();

    @MethodMark(method = -1854515279660514845L)
    void clearErrors();

    @MethodMark(method = 2150304956743070720L)
    void flush();

    @MethodMark(method = -1129732466381771483L)
    void removeFile(String file);

    @MethodMark(method = 4564648832514006568L)
    void openFile(String file);

    @MethodMark(method = 2948892111395552400L)
    void closeFile(String file);

    @MethodMark(method = 5335140655360482863L)
    void reset();

    @MethodMark(method = 2564243825444081811L)
    void start();

    @MethodMark(method = 4817509882588166799L)
    void stop();
}
