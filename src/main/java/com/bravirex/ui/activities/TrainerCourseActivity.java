package com.bravirex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravirex.ui.R;
import com.bravirex.ui.ServiceContainer;
import com.bravirex.ui.command.NewProjectCommand;
import com.bravirex.ui.trainer.Course;
import com.bravirex.ui.trainer.TrainerMenuBuilder;

import java.util.List;

// The course screen: the list of courses, or with a course id the lessons of that course. Opening a
// lesson enters trainer mode and goes back to the main screen with its exercise open in the editor.
public class TrainerCourseActivity extends Activity {

    private LinearLayout list;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, TrainerCourseActivity.class));
    }

    public static void open(Activity activity, String courseId) {
        activity.startActivity(new Intent(activity, TrainerCourseActivity.class).putExtra("courseId", courseId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trainer_course);
        list = findViewById(R.id.trainer_course_list);
        String courseId = getIntent().getStringExtra("courseId");
        if (courseId == null) {
            showCourses(ServiceContainer.getTrainerService().getCourses().stream().anyMatch(Course.CourseItem::isActive));
        } else {
            showLessons(ServiceContainer.getTrainerService().getCourse(courseId));
        }
    }

    // Started courses first; the others behind one button while there are started ones.
    private void showCourses(boolean collapseOthers) {
        List<Course.CourseItem> courses = ServiceContainer.getTrainerService().getCourses();
        TrainerMenuBuilder.populateTrainerMenu(list, courses, false, collapseOthers,
            item -> {
                open(this, item.id);
                finish();
            }, null, () -> showCourses(false), null, this::newProject);
    }

    private void newProject() {
        finish();
        new NewProjectCommand().run();
    }

    private void showLessons(Course.CourseItem item) {
        setTitle(item.name);
        for (int i = 0; i < item.lessons.length; i++) {
            TextView row = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, list, false);
            row.setText(item.lessons[i].name);
            int index = i;
            row.setOnClickListener(view -> openLesson(item, index));
            list.addView(row);
        }
    }

    private void openLesson(Course.CourseItem item, int index) {
        ServiceContainer.getOpenFileService().open(ServiceContainer.getTrainerService().openLesson(item, index).getPath());
        Toast.makeText(this, ServiceContainer.getTrainerService().getRunHint(), Toast.LENGTH_LONG).show();
        finish();
    }
}
