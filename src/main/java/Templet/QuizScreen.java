/*
 * Drives one multiple-choice quiz screen on a MIDP canvas. It paints the current question from
 * QuestionBank.answers, where index 0 is the question text, 1-4 are the option labels and 5 is the
 * correct option number that checkAnswer compares against. The options sit in a 2x2 grid of
 * buttons, and the screen handles keys and pointer presses on them. The selected field tracks the
 * highlighted slot, and confirming it scores the answer, loads the next answer set and saves the
 * question counter and high score through SettingsStore. loadImages must run before paint, and
 * paint must run before the pointer hit-tests, because paint computes optionsTop.
 */
package Templet;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class QuizScreen {
	private MenuCanvas controller;
	private int screenHeight = ScreenSize.screenHeight;
	private int screenWidth = ScreenSize.screenWidth;
	private int buttonHeight = 30;
	private int buttonGap = 3;
	private int optionCount = 4;
	private int textOffsetY = 4;
	private int optionsTop = 200;
	private int questionCount = 15;
	/**
	 * Static, so the best score is shared by every instance in a run; it is read from and written
	 * to the "HighScore" setting.
	 */
	static int highScore;
	/**
	 * Counts correct answers in the current round; within this class only the -7 key resets it to
	 * 0.
	 */
	static int currentScore = 0;
	/**
	 * When its first element is true, a fifth selectable slot (the ad strip below the buttons)
	 * joins the cycle of selections.
	 */
	private boolean[] hasExtraOption = { true };
	boolean answered = false;
	private int firstOption = 1;
	private int lastOption;
	private Image[] optionImages = new Image[optionCount];
	private Image[] selectedImages = new Image[optionCount];
	private Image resultImage;
	/**
	 * Values 1-4 name the option buttons in reading order, top row first, and 5 is the ad strip;
	 * it goes back to 1 after each scored answer.
	 */
	private int selected = 1;
	private int lineY = 20;
	private int lineIndex = 0;
	private Font labelFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	private Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
	private QuestionBank questionBank = new QuestionBank();
	private String questionText;
	private String[] questionLines;
	/**
	 * Current x of each option label, starting at the button's left inset (15, or half the width
	 * plus 15); every key press rewinds all four.
	 */
	private int scrollX1 = 15;
	private int scrollX2 = this.screenWidth / 2 + 15;
	private int scrollX3 = 15;
	private int scrollX4 = this.screenWidth / 2 + 15;
	private int scrollMargin = 20;

	/**
	 * Restores the persisted question counter and high score. An empty setting gives 0, and an
	 * unparsable one leaves the static value unchanged. The counter is kept within 0-24 and
	 * written back at once, so a stored 25 or more is also replaced by 0 in storage.
	 */
	public QuizScreen(MenuCanvas controller) {
		this.controller = controller;
		if (this.hasExtraOption[0]) {
			this.lastOption = this.optionCount + 1;
		} else {
			this.lastOption = this.optionCount;
		}

		String counterText;
		if ((counterText = SettingsStore.load("counter")).length() == 0) {
			QuestionBank.questionCounter = 0;
		} else {
			try {
				QuestionBank.questionCounter = Integer.parseInt(counterText);
			} catch (NumberFormatException e) {
			}
		}

		if (QuestionBank.questionCounter >= 25) {
			QuestionBank.questionCounter = 0;
		}

		SettingsStore.save("counter", "" + QuestionBank.questionCounter);
		String highScoreText;
		if ((highScoreText = SettingsStore.load("HighScore")).length() == 0) {
			highScore = 0;
			System.out.println("HighScore : " + highScore);
		} else {
			try {
				highScore = Integer.parseInt(highScoreText);
				System.out.println("HighScore : " + highScore);
			} catch (NumberFormatException e) {
			}
		}

	}

	/**
	 * Recomputes the layout from the button images on every call, so optionImages[0] must be
	 * loaded. optionsTop puts both button rows just above the ad area: screen height 320, ad image
	 * 40, buttons 50 high and gap 3 give 320 - 40 - 100 - 6 = 174.
	 */
	final void paint(Graphics graphics) {
		try {
			// The 2-pixel yellow bar marks the ad strip as selected; any exception here is ignored
			// so the rest of the screen still paints.
			if (this.selected == this.optionCount + 1) {
				graphics.setColor(246, 234, 46);
				graphics.fillRect(0, this.screenHeight - this.controller.bottomAdImage.getHeight() - 2 + this.controller.adScrollOffset, this.controller.bottomAdImage.getWidth(), 2);
			}
		} catch (Exception e) {
		}

		this.questionText = QuestionBank.answers[0];
		this.questionLines = wrapText(this.questionText, this.textFont, this.screenWidth);
		this.buttonHeight = this.optionImages[0].getHeight();
		this.textOffsetY = this.buttonHeight / 2 - this.textFont.getHeight() / 2;
		this.optionsTop = this.screenHeight - this.controller.topAdImage.getHeight() - 2 * this.optionImages[0].getHeight() - 2 * this.buttonGap;
		int optionY = this.optionsTop;
		int optionX = 0;
		graphics.setColor(0, 0, 0);
		graphics.setFont(this.textFont);
		// The question number is right-aligned, using the width of three trailing spaces as a
		// margin.
		graphics.drawString("Ques no: " + this.questionBank.questionNumber + "/" + this.questionCount, this.screenWidth - this.textFont.stringWidth("Ques no: " + this.questionBank.questionNumber + "/" + this.questionCount + "   "), 5, 0);
		this.lineY = 30;

		for (this.lineIndex = 0; this.lineIndex < this.questionLines.length; ++this.lineIndex) {
			graphics.drawString(this.questionLines[this.lineIndex].trim(), 2, this.lineY, 0);
			this.lineY += this.textFont.getHeight() + 2;
		}

		// After an even i, x moves to the right half, and after an odd i it returns to 0; y drops
		// one row after i == 1. Options 1-4 therefore land top-left, top-right, bottom-left,
		// bottom-right.
		for (int i = 0; i < this.optionCount; ++i) {
			if (this.selected == i + 1) {
				graphics.drawImage(this.selectedImages[i], optionX, optionY, Graphics.TOP | Graphics.LEFT);
			} else {
				graphics.drawImage(this.optionImages[i], optionX, optionY, Graphics.TOP | Graphics.LEFT);
			}

			if (i % 2 != 0) {
				optionX = 0;
			} else {
				optionX += this.screenWidth / 2;
			}

			if (i == 1) {
				optionY = optionY + this.buttonGap + this.buttonHeight;
			}
		}

		// Option labels wider than their button scroll left and start over once fully out of view.
		graphics.setColor(0, 0, 0);
		graphics.setFont(this.labelFont);
		// Each label is clipped to its button less the 20-pixel margin. With button width 120 and
		// a label 150 wide, 20 + 150 > 120, so scrollX1 falls by 5 per paint from 15 to 15 - 5*30
		// = -135. There -135 + 150 = 15 < 20, which resets it to 15.
		graphics.setClip(15, this.optionsTop, this.optionImages[0].getWidth() - this.scrollMargin, this.optionImages[0].getHeight());
		graphics.drawString(QuestionBank.answers[1], this.scrollX1, this.optionsTop + this.textOffsetY, 0);
		if (this.scrollMargin + this.labelFont.stringWidth(QuestionBank.answers[1]) > this.optionImages[0].getWidth()) {
			this.scrollX1 -= 5;
			if (this.scrollX1 + this.labelFont.stringWidth(QuestionBank.answers[1]) < this.scrollMargin) {
				this.scrollX1 = 15;
			}
		}

		graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		// Right-hand labels use the same test shifted by half the screen width, both for the clip
		// and for the reset point.
		graphics.setClip(this.screenWidth / 2 + 15, this.optionsTop, this.optionImages[0].getWidth() - this.scrollMargin, this.optionImages[0].getHeight());
		graphics.drawString(QuestionBank.answers[2], this.scrollX2, this.optionsTop + this.textOffsetY, 0);
		if (this.scrollMargin + this.labelFont.stringWidth(QuestionBank.answers[2]) > this.optionImages[0].getWidth()) {
			this.scrollX2 -= 5;
			if (this.scrollX2 + this.labelFont.stringWidth(QuestionBank.answers[2]) < this.screenWidth / 2 + this.scrollMargin) {
				this.scrollX2 = this.screenWidth / 2 + 15;
			}
		}

		graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		// Bottom-row labels are drawn one button height plus gap lower than the top row.
		graphics.setClip(15, this.optionsTop + this.optionImages[0].getHeight(), this.optionImages[0].getWidth() - this.scrollMargin, this.optionImages[0].getHeight());
		graphics.drawString(QuestionBank.answers[3], this.scrollX3, this.optionsTop + this.textOffsetY + this.buttonGap + this.buttonHeight, 0);
		if (this.scrollMargin + this.labelFont.stringWidth(QuestionBank.answers[3]) > this.optionImages[0].getWidth()) {
			this.scrollX3 -= 5;
			if (this.scrollX3 + this.labelFont.stringWidth(QuestionBank.answers[3]) < this.scrollMargin) {
				this.scrollX3 = 15;
			}
		}

		graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		graphics.setClip(this.screenWidth / 2 + 15, this.optionsTop + this.optionImages[0].getHeight(), this.optionImages[0].getWidth() - this.scrollMargin, this.optionImages[0].getHeight());
		graphics.drawString(QuestionBank.answers[4], this.scrollX4, this.optionsTop + this.textOffsetY + this.buttonGap + this.buttonHeight, 0);
		if (this.scrollMargin + this.labelFont.stringWidth(QuestionBank.answers[4]) > this.optionImages[0].getWidth()) {
			this.scrollX4 -= 5;
			if (this.scrollX4 + this.labelFont.stringWidth(QuestionBank.answers[4]) < this.screenWidth / 2 + this.scrollMargin) {
				this.scrollX4 = this.screenWidth / 2 + 15;
			}
		}

		// Restores the full clip so the result image and back image are not cut by the last label
		// clip.
		graphics.setClip(0, 0, this.screenWidth, this.screenHeight);
		if (this.answered) {
			graphics.drawImage(this.resultImage, this.screenWidth / 2, this.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
		}

		// The back image sits in the bottom-right corner; releaseAtPoint tests that corner to
		// return to the menu.
		graphics.drawImage(SplashCanvas.backImage, this.screenWidth - SplashCanvas.backImage.getWidth(), this.screenHeight - SplashCanvas.backImage.getHeight(), Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Loads the normal and selected images for buttons 1-4. Any failure is only printed, leaving
	 * the failing slot and every later slot null.
	 */
	final void loadImages() {
		try {
			for (int i = 0; i < this.optionCount; ++i) {
				System.out.println("Loading " + i);
				this.optionImages[i] = Image.createImage("/res/quiz3/" + (i + 1) + ".png");
				this.selectedImages[i] = Image.createImage("/res/quiz3/" + (i + 1) + "s.png");
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	/**
	 * Every key rewinds the four label scroll positions, so long labels restart from their left
	 * inset.
	 */
	protected final void handleKey(int keyCode) {
		this.scrollX1 = 15;
		this.scrollX2 = this.screenWidth / 2 + 15;
		this.scrollX3 = 15;
		this.scrollX4 = this.screenWidth / 2 + 15;
		switch (keyCode) {
		// Key -7 leaves the round: it advances the persisted counter with wraparound at 25, loads
		// a fresh answer set, and resets score and question number before switching to the menu
		// state.
		case -7:
			if (++QuestionBank.questionCounter >= 25) {
				QuestionBank.questionCounter = 0;
			}
			SettingsStore.save("counter", "" + QuestionBank.questionCounter);
			QuestionBank.answers = this.questionBank.splitAnswers(QuestionBank.questions);
			currentScore = 0;
			this.questionBank.questionNumber = 1;
			this.controller.state = this.controller.stateMenu;
			break;
		case -6:
			break;
		// Key -5 confirms the selection. With an option 1-4 selected, the scoring block runs only
		// while answered is false, but the AnswerResultTask thread is started either way.
		case -5:
			if (this.selected != 5) {
				if (!this.answered) {
					// checkAnswer must run before answers is replaced, since it compares against
					// the correct option of the question just shown.
					this.checkAnswer();
					System.out.println("HighScore: " + highScore);
					System.out.println("CurrentScore " + currentScore);
					++this.questionBank.questionNumber;
					if (++QuestionBank.questionCounter >= 25) {
						QuestionBank.questionCounter = 0;
					}

					// The question number reaches 16 only after the 15th answer, matching
					// questionCount; the screen then switches to the result state and numbering
					// restarts at 1.
					if (this.questionBank.questionNumber == 16) {
						this.controller.state = this.controller.stateResult;
						this.questionBank.questionNumber = 1;
					}

					SettingsStore.save("counter", "" + QuestionBank.questionCounter);
					QuestionBank.answers = this.questionBank.splitAnswers(QuestionBank.questions);
					this.answered = true;
					this.selected = 1;
				}

				(new Thread(new AnswerResultTask(this))).start();
				break;
			}

			// With the ad strip selected, confirming opens bottomAdUrl through the MIDlet; a
			// failure is only logged.
			try {
				this.controller.midlet.platformRequest(this.controller.bottomAdUrl);
			} catch (Exception e) {
				System.out.println("Add");
			}
			break;
		// Keys -4 and -2 step forward and keys -3 and -1 step back through 1..lastOption, with
		// wraparound.
		case -4:
			this.selectNext();
			break;
		case -3:
			this.selectPrevious();
			break;
		case -2:
			this.selectNext();
			break;
		case -1:
			this.selectPrevious();
		}

	}

	/**
	 * From 1 the selection goes to 0, below firstOption, so it wraps to lastOption (5 when the
	 * extra slot is enabled).
	 */
	private void selectPrevious() {
		--this.selected;
		if (this.selected < this.firstOption) {
			this.selected = this.lastOption;
		}

	}

	/**
	 * From 5 the selection goes to 6, above lastOption, so it wraps to firstOption, 1.
	 */
	private void selectNext() {
		++this.selected;
		if (this.selected > this.lastOption) {
			this.selected = this.firstOption;
		}

	}

	/**
	 * Parses the trimmed answers[5] as an integer and compares it with selected; a non-numeric
	 * value throws NumberFormatException out through handleKey. The result image is 5.png for a
	 * match and 5s.png otherwise. The high score is raised when beaten and saved on every call.
	 */
	private void checkAnswer() {
		System.out.println("PQ.AfterSplit[5] " + QuestionBank.answers[5]);
		System.out.println("selectedRadio " + this.selected);
		if (Integer.parseInt(QuestionBank.answers[5].trim()) == this.selected) {
			++currentScore;

			try {
				this.resultImage = Image.createImage("/res/quiz3/5.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				this.resultImage = Image.createImage("/res/quiz3/5s.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		if (currentScore > highScore) {
			highScore = currentScore;
		}

		SettingsStore.save("HighScore", "" + highScore);
	}

	/**
	 * Hit-tests a press against the grid, using optionsTop from the last paint. The bounds are
	 * strict and leave a 2-pixel gutter either side of the centre line, so a press on an edge or
	 * in the gutter keeps the current selection. Anything below both rows and their gaps selects
	 * the ad strip, and the screen is refreshed in every case.
	 */
	public final void selectAtPoint(int x, int y) {
		System.out.println("Height of button : " + this.optionImages[0].getHeight());
		if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionsTop && y < this.optionsTop + this.optionImages[0].getHeight()) {
			this.selected = 1;
		} else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionsTop && y < this.optionsTop + this.optionImages[0].getHeight()) {
			this.selected = 2;
		} else if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionsTop + this.optionImages[0].getHeight() + this.buttonGap && y < this.optionsTop + 2 * this.optionImages[0].getHeight() + this.buttonGap) {
			this.selected = 3;
		} else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionsTop + this.optionImages[0].getHeight() + this.buttonGap && y < this.optionsTop + 2 * this.optionImages[0].getHeight() + this.buttonGap) {
			this.selected = 4;
		} else if (x > 0 && x < this.screenWidth && y > this.optionsTop + 2 * this.optionImages[0].getHeight() + 2 * this.buttonGap && y < this.screenHeight) {
			this.selected = 5;
		}

		this.controller.refreshScreen();
	}

	/**
	 * A release confirms through handleKey(-5) only when it lands on the option the press
	 * selected; any other release only refreshes.
	 */
	protected final void releaseAtPoint(int x, int y) {
		System.out.println("Height of button : " + this.optionImages[0].getHeight());
		if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionsTop && y < this.optionsTop + this.optionImages[0].getHeight() && this.selected == 1) {
			this.handleKey(-5);
		} else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionsTop && y < this.optionsTop + this.optionImages[0].getHeight() && this.selected == 2) {
			this.handleKey(-5);
		} else if (x > 0 && x < this.screenWidth / 2 - 2 && y > this.optionsTop + this.optionImages[0].getHeight() + this.buttonGap && y < this.optionsTop + 2 * this.optionImages[0].getHeight() + this.buttonGap && this.selected == 3) {
			this.handleKey(-5);
		} else if (x > this.screenWidth / 2 + 2 && x < this.screenWidth && y > this.optionsTop + this.optionImages[0].getHeight() + this.buttonGap && y < this.optionsTop + 2 * this.optionImages[0].getHeight() + this.buttonGap && this.selected == 4) {
			this.handleKey(-5);
		} else if (x > 0 && x < this.screenWidth && y > this.screenHeight - this.controller.topAdImage.getHeight() && y < this.screenHeight - SplashCanvas.backImage.getHeight()
				|| x > 0 && x < this.screenWidth - SplashCanvas.backImage.getWidth() && y > this.screenHeight - this.controller.topAdImage.getHeight() && y < this.screenHeight && this.selected == 5) {
			this.handleKey(-5);
		} else if (x > this.screenWidth - SplashCanvas.backImage.getWidth() && y > this.screenHeight - SplashCanvas.backImage.getHeight()) {
			this.controller.state = this.controller.stateMenu;
		}

		this.controller.refreshScreen();
	}

	// Splits text into lines no wider than maxWidth; a word followed by " !" ends its line.
	public static String[] wrapText(String text, Font font, int maxWidth) {
		String nextChar = "";
		String lineBreak = "!";
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		int wordStart = 0;
		int wordEnd;
		// Text with no space is treated as one word that runs to the end.
		if ((wordEnd = text.indexOf(' ')) == -1) {
			wordEnd = text.length();
		}

		int lineWidth = 0;
		int spaceWidth = font.stringWidth(" ");

		while (wordEnd != -1) {
			String word = text.substring(wordStart, wordEnd);
			// nextChar is the character after the space that ends the word, peeked at only while
			// the word ends more than three characters before the end of the text.
			if (wordEnd < text.length() - 3) {
				nextChar = text.substring(wordEnd + 1, wordEnd + 2);
			}

			int wordWidth = font.stringWidth(word);
			lineWidth += wordWidth;
			if (line.length() > 0) {
				lineWidth += spaceWidth;
			}

			// A marked word is appended before the line is emitted; an overflowing word instead
			// starts the next line.
			if (line.length() > 0 && lineWidth > maxWidth || lineBreak.equalsIgnoreCase(nextChar)) {
				if (lineBreak.equalsIgnoreCase(nextChar)) {
					line.append(word);
				}

				lines.addElement(line.toString());
				line.setLength(0);
				if (!lineBreak.equalsIgnoreCase(nextChar)) {
					line.append(word);
				}

				lineWidth = wordWidth;
			} else {
				if (line.length() > 0) {
					line.append(' ');
				}

				line.append(word);
			}

			// The loop ends here once the word reaching the end of the text is placed; wordEnd is
			// never -1, because a missing space is mapped to text.length().
			if (wordEnd == text.length()) {
				break;
			}

			// After a marked word, the scan skips both the space and the "!" marker.
			if (lineBreak.equalsIgnoreCase(nextChar)) {
				wordStart = wordEnd + 2;
			} else {
				wordStart = wordEnd + 1;
			}

			if ((wordEnd = text.indexOf(' ', wordStart)) == -1) {
				wordEnd = text.length();
			}
		}

		// Flushes the last partial line.
		if (line.length() > 0) {
			lines.addElement(line.toString());
		}

		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}

}
