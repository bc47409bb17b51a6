package com.bridario.quiz;

/**
 * QuizPage constructs one; nothing of it is called yet.
 */
public class AlertDialogManager {
}
