/*
 * Drives the quiz from the main menu by keys and taps and reads the screen back two ways: a
 * painted picture sampled in its middle for the right or wrong image, and Phone.Text for the drawn
 * words. It checks scoring, the result screen, quitting, the stored question counter and the wrap
 * of the twenty-five-question bank. The helpers take the right option from element 5 of the bank's
 * current answers, and they share the static score and counter with the game.
 */
package Templet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class QuizTest {

	static final int RIGHT = 0x28b43c, WRONG = 0xd22828, RESULT = 5;

	// the colour in the middle of the quiz screen, where the right or wrong image shows
	static int middle(MenuCanvas menu) {
		Image picture = Phone.picture();
		menu.paint(picture.getGraphics());
		return Phone.pixel(picture, 88, 100);
	}

	static Phone.Text text(MenuCanvas menu) {
		Phone.Text text = new Phone.Text();
		menu.paint(text);
		return text;
	}

	// selects an option (1 to 4) with the down key and answers it with OK
	static void answer(MenuCanvas menu, int option) {
		// Option 1 needs no down press; option 3 takes two before OK answers it.
		for (int i = 1; i < option; i++) {
			menu.keyPressed(-2);
		}
		menu.keyPressed(-5);
	}

	static int right() {
		// Element 5 holds the right option number, 1 to 4, as the last test checks for every
		// question.
		return Integer.parseInt(QuestionBank.answers[5].trim());
	}

	static void waitForNextQuestion(MenuCanvas menu) throws InterruptedException {
		// Waits out the pause after an answer by polling every 50 ms for at most 60 rounds, about
		// 3 seconds, so the next key goes to a new question.
		for (int i = 0; i < 60 && (middle(menu) == RIGHT || middle(menu) == WRONG); i++) {
			Thread.sleep(50);
		}
	}

	// plays to the result screen, answering right while rights last; returns the score expected
	static int playToTheResult(MenuCanvas menu, int rights) throws InterruptedException {
		// Starts from the score already held, so the expected value stays right when the quiz is
		// not at its start.
		int score = QuizScreen.currentScore;
		while (menu.state != RESULT) {
			waitForNextQuestion(menu);
			if (rights-- > 0) {
				answer(menu, right());
				score++;
			} else {
				// right() % 4 + 1 always names a different option: 1 gives 2, and 4 gives 1.
				answer(menu, right() % 4 + 1);
			}
		}
		return score;
	}

	@Test
	public void aQuestionShowsWithItsOptionsAndAnAnswerScoresWhenRight() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 1);
		waitForNextQuestion(menu);
		Phone.Text text = text(menu);
		assertTrue(text.toString(), text.lines.elementAt(0).toString().matches("Ques no: \\d+/15"));
		for (int i = 1; i <= 4; i++) {
			assertTrue(text.lines.contains(QuestionBank.answers[i]));
		}
		int score = QuizScreen.currentScore;
		answer(menu, right());
		assertEquals(score + 1, QuizScreen.currentScore);
		assertEquals(RIGHT, middle(menu));
		waitForNextQuestion(menu);
		answer(menu, right() % 4 + 1);
		assertEquals("a wrong answer scores nothing", score + 1, QuizScreen.currentScore);
		assertEquals(WRONG, middle(menu));
		waitForNextQuestion(menu);
		// The tap at (132, 142) is taken as option 2, so the score rises only when option 2 is the
		// right one.
		boolean secondIsRight = right() == 2;
		menu.pointerPressed(132, 142);
		menu.pointerReleased(132, 142);
		assertEquals(secondIsRight ? score + 2 : score + 1, QuizScreen.currentScore);
		assertEquals(secondIsRight ? RIGHT : WRONG, middle(menu));
		// A tap near the bottom right corner of the 176 by 220 screen hits the back image and
		// returns to the menu.
		menu.pointerPressed(170, 215);
		menu.pointerReleased(170, 215);
		assertEquals(menu.stateMenu, menu.state);
	}

	@Test
	public void theLastAnswerShowsTheResultAndTheRightSoftKeyClearsIt() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 1);
		int score = playToTheResult(menu, 3);
		Phone.Text text = text(menu);
		// The percentage uses integer division, so a score of 3 shows 3 * 100 / 15 = 20%.
		assertTrue(text.toString(), text.lines.contains("You score:" + score + "/15(" + score * 100 / 15 + "%)"));
		assertTrue(text.lines.contains("Need improvement Ranbir Lover!"));
		assertTrue(text.lines.contains("Highest score:" + QuizScreen.highScore + "/15(" + QuizScreen.highScore * 100 / 15 + "%)"));
		menu.keyPressed(-7);
		assertEquals(menu.stateMenu, menu.state);
		assertEquals(0, QuizScreen.currentScore);
	}

	@Test
	public void quittingReturnsToTheMenuClearsTheScoreAndMovesTheBankOn() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 1);
		waitForNextQuestion(menu);
		answer(menu, right());
		int counter = QuestionBank.questionCounter;
		menu.keyPressed(-7);
		assertEquals(menu.stateMenu, menu.state);
		assertEquals(0, QuizScreen.currentScore);
		// Quitting after one answer still moves the counter on by one and stores it as text under
		// the key counter. The next game numbers its questions from 1 again.
		assertEquals(counter + 1, QuestionBank.questionCounter);
		assertEquals("" + (counter + 1), SettingsStore.load("counter"));
		Phone.open(menu, 1);
		waitForNextQuestion(menu);
		assertEquals("the next game starts at its first question", "Ques no: 1/15", text(menu).lines.elementAt(0).toString());
	}

	@Test
	public void theBankWrapsAfterItsTwentyFifthQuestionOnBothPaths() throws Exception {
		MenuCanvas menu = Phone.menu();
		Phone.open(menu, 1);
		waitForNextQuestion(menu);
		// With the counter at 24, the last index, both answering and quitting must bring it back
		// to 0, and quitting stores "0".
		QuestionBank.questionCounter = 24;
		menu.keyPressed(-5);
		assertEquals(0, QuestionBank.questionCounter);
		waitForNextQuestion(menu);
		QuestionBank.questionCounter = 24;
		menu.keyPressed(-7);
		assertEquals(0, QuestionBank.questionCounter);
		assertEquals("0", SettingsStore.load("counter"));
	}

	@Test
	public void theBankHoldsTwentyFiveQuestionsOfAQuestionFourOptionsAndTheRightOne() throws Exception {
		Phone.start();
		QuestionBank bank = new QuestionBank();
		// Each of the 25 entries splits on '@' into six parts: the question, four options and the
		// right option. Index 25 is null, and two '@' in a row still yield a separate part.
		for (QuestionBank.questionCounter = 0; QuestionBank.questionCounter < 25; QuestionBank.questionCounter++) {
			String[] parts = bank.splitAnswers(QuestionBank.questions);
			assertEquals(QuestionBank.questions[QuestionBank.questionCounter], 6, parts.length);
			assertTrue(parts[5], parts[5].trim().matches("[1-4]"));
		}
		assertNull(QuestionBank.questions[25]);
		QuestionBank.questionCounter = 0;
		assertArrayEquals(new String[] {"Q?", "a", "", "c d", "e", "3"}, bank.splitAnswers(new String[] {"Q?@a@@c d@e@3"}));
	}
}
