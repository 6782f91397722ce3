package com.bravirex.ui.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.blankj.utilcode.util.GsonUtils;
import com.bravirex.engine.SyntaxError;
import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.trainer.Course;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import u.dev.utils.FileUtils;

// The trainer's courses (the asset trainer/courses.json) and the lesson whose exercise is open: while one
// is, the IDE is in trainer mode and Run checks the exercise.
public class TrainerService {

    private final Context context;
    private final SharedPreferences preferences;
    private Course course;
    private Course.Lesson lesson;
    private File lessonFile;

    public TrainerService(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("trainer", Context.MODE_PRIVATE);
    }

    public List<Course.CourseItem> getCourses() {
        if (course == null) {
            try (InputStream in = context.getAssets().open("trainer/courses.json")) {
                course = GsonUtils.fromJson(FileUtils.readString(in), Course.class);
            } catch (IOException e) {
                course = new Course();
                course.courses = new Course.CourseItem[0];
            }
        }
        for (Course.CourseItem item : course.courses) {
            item.active = preferences.getBoolean(item.id, false);
        }
        return Arrays.asList(course.courses);
    }

    public boolean isCourseAvailable() {
        return !getCourses().isEmpty();
    }

    public Course.CourseItem getCourse(String id) {
        for (Course.CourseItem item : getCourses()) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    // Enters trainer mode on the lesson: its file in the workspace gets the lesson's code, unless the user
    // has it already, and the course counts as started.
    public File openLesson(Course.CourseItem item, int index) {
        lesson = item.lessons[index];
        lessonFile = new File(Environment.getExternalStorageDirectory(), "Trainer/" + item.id + "/lesson" + (index + 1) + "/" + lesson.file);
        if (!lessonFile.exists()) {
            lessonFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(lessonFile)) {
                out.write(lesson.code.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        preferences.edit().putBoolean(item.id, true).apply();
        return lessonFile;
    }

    public boolean isTrainerMode() {
        return lesson != null;
    }

    public String getRunHint() {
        return lesson.task;
    }

    // Saves the edited files, checks the lesson's file without its comments against its exercise and says
    // whether it passes (a file with errors doesn't); passing ends trainer mode.
    public void runExercise() {
        ServiceContainer.getOpenFileService().saveAll(false, false);
        String code = null;
        try {
            code = FileUtils.readString(new FileInputStream(lessonFile));
        } catch (IOException e) {
        }
        boolean passed = code != null && Pattern.compile(lesson.check).matcher(code.replaceAll("(\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*')|//.*|/\\*[\\s\\S]*?\\*/", "$1")).find()
            && ServiceContainer.getErrorService().getFileErrors(lessonFile.getPath()).stream().noneMatch(SyntaxError::isError);
        new AlertDialog.Builder(ServiceContainer.getMainActivity())
            .setTitle(lesson.name)
            .setMessage(passed ? context.getString(R.string.trainer_exercise_passed) : context.getString(R.string.trainer_exercise_failed, lesson.task))
            .setPositiveButton(android.R.string.ok, null)
            .show();
        if (passed) {
            lesson = null;
        }
    }
}
