package com.bravirex.ui.trainer;

import com.bravirex.ui.R;

// The trainer's courses, as the asset trainer/courses.json holds them.
public class Course {

    public CourseItem[] courses;

    public static class CourseItem {

        public String id;
        public String name;
        // The two lines of the course's tile.
        public String[] logo;
        public Lesson[] lessons;
        public transient boolean active;

        // A course the user has started.
        public boolean isActive() {
            return active;
        }

        public int getLogoStyle() {
            return R.drawable.trainer_logo_course;
        }

        public String[] getLogoLines() {
            return logo;
        }

        // Each lesson is a sample program with its exercise.
        public int getSampleCount() {
            return lessons.length;
        }
    }

    // A lesson writes its code into its file; its exercise passes when the file matches check.
    public static class Lesson {

        public String name;
        public String file;
        public String code;
        public String task;
        public String check;
    }
}
