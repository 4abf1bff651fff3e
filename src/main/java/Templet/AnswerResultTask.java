package Templet;

/**
 * Shows the right or wrong image for a moment after an answer, then lets the next question show
 */
final class AnswerResultTask implements Runnable{
	//Reference to the quiz screen
	private final QuizScreen quiz;
	
	
	AnswerResultTask(QuizScreen quiz){
		this.quiz = quiz;
	}
	
	/**
	 * keeps the answer image on screen, then clears it
	 */
	public final void run() {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
		}
		quiz.answered = false;
	}

}
