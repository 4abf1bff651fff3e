/*
 * Plays a quiz to the result, then restarts the MIDlet after zeroing the static high score and
 * question counter. It checks that both values come back and that the quiz resumes at the saved
 * question.
 */
package Templet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

public class KeepTest {

	@Test
	public void theHighScoreAndTheBanksPositionSurviveARestart() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 1);
		int score = QuizTest.playToTheResult(menu, 4);
		assertEquals(score, QuizScreen.highScore);
		int counter = QuestionBank.questionCounter;
		assertEquals(15, counter);

		ILoveRanbirKapoor first = ILoveRanbirKapoor.filmGuru;
		first.notifyDestroyed();
		// Zeroing the statics first lets the later equality checks prove the values were reloaded
		// on restart rather than kept in memory.
		QuizScreen.highScore = 0;
		QuestionBank.questionCounter = 0;
		((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
		assertNotSame(first, ILoveRanbirKapoor.filmGuru);

		menu = Phone.menu();
		Phone.open(menu, 1);
		assertEquals(score, QuizScreen.highScore);
		assertEquals(counter, QuestionBank.questionCounter);
		Phone.Text text = QuizTest.text(menu);
		assertTrue(text.toString(), text.toString().indexOf(QuestionBank.questions[counter].trim().substring(0, 10)) >= 0);
	}
}
