/*
 * Holds one parsed line of the lessons file: asset folder, title, difficulty icon name and label,
 * a display label for the step count, and the numeric step count used for navigation. Each text
 * field reads "undef" and stepCount is 0 until set; MainActivity.loadLessons fills them all, then
 * the list adapter and click listener read them.
 */
package com.lansavik.goddietoddie;

public class LessonInfo {
    private String folder = "undef";
    private String title = "undef";
    private String stepsLabel = "undef";
    int stepCount;
    private String rateName = "undef";
    private String difficulty = "undef";

    public LessonInfo(){}

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStepsLabel() {
        return stepsLabel;
    }

    public void setStepsLabel(String stepsLabel) {
        this.stepsLabel = stepsLabel;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public String getRateName() {
        return rateName;
    }

    public void setRateName(String rateName) {
        this.rateName = rateName;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }
}
