package Templet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The questions and answers are static and shared. Each construction reloads the file and
 * re-splits the question at questionCounter.
 */
public final class QuestionBank {

	// Array to store all questions
	public static String[] questions = new String[26];
	// Snswers of all questions splitted up into 1D array
	public static String[] answers = new String[6];
	// All questions and answers read from a resource file and stored in a
	// array
	private String fileText;

	// Number of the question on screen in this game
	int questionNumber = 1;
	// question counter which keeps track on number of questions from question bank
	static int questionCounter = 0;

	/**
	 * Reads all questions and answers from a resource file
	 */
	public QuestionBank() {
		String str;
		
		// Load the saved question counter
		if ((str = SettingsStore.load("counter")).length() == 0) {
			// An empty stored value starts at question 0.
			questionCounter = 0;
		} else {
			try {
				// A value that fails to parse keeps the counter's current static value.
				questionCounter = Integer.parseInt(str);
				
			} catch (NumberFormatException nfe) {
			
			}

		}
		//check the question counter value
		if (questionCounter >= 25)
			questionCounter = 0;

		// The counter is saved after wrapping, so a stored value of 25 or more is written back as
		// 0.
		SettingsStore.save("counter", "" + questionCounter);
		// File containing all questions and answers
		String filename = "/res/files/quesans.txt";
		// Read questions and answers from above filename
		fileText = readResource(filename);
		//parse the questions
		parseQuestions(fileText);
		//seprate the answers
		answers = splitAnswers(questions); 

	}

	/**
	 * This method is used to read all questions and answers from given resource
	 * file.
	 */
	private String readResource(String name) {
		String resource = "";

		try {
			InputStream is = this.getClass().getResourceAsStream(name);
			StringBuffer sb = new StringBuffer();
			// Each byte becomes its own String, so the file must hold one byte per character.
			byte[] buffer = new byte[1];

			while (is.read(buffer) != -1) {
				sb.append(new String(buffer));
			}

			is.close();
			// Trimming drops trailing newlines, so the last line does not produce an extra empty
			// question.
			resource = sb.toString().trim();

		} catch (IOException e) {
			System.out.println("Error in file reading");
			e.printStackTrace();
		}

		return resource;
	}

	/**
	 * Parse the question file read from file into questions
	 */
	private static void parseQuestions(String inputQuestion) {
		int index = 0;
		StringBuffer as = new StringBuffer();

		// Read complete question file and split it into questions using new line
		// characters as delimeter
		for (int i = 0; i < inputQuestion.length(); i++) {
			char ch = inputQuestion.charAt(i);
			// We got new line segement
			if (ch == '\n') {
				// Convert to string and add it to questions array
				questions[index] = as.toString();
				// The file must hold at most 26 lines, the size of questions.
				index++;
				// Reset string buffer
				as.delete(0, as.length());
			}
			// The newline is appended after the reset, so every question except the first starts
			// with '\n'.
			as.append(ch);
		}
		// The last question has no new line after it
		questions[index] = as.toString();
	}
    //This function will split the question and answers
	public final String[] splitAnswers(String[] inputAnswers) {
	    	
			// Only the entry at questionCounter is split. For example, "a@b@@c" gives {"a", "b",
			// "", "c"}, and a trailing "@" adds a final empty string.
			String question = inputAnswers[questionCounter];
			String separator = "@";
			int i;
			// vector to store all lines
			Vector vresult = new Vector();
			// current position in the input string
			int pos = 0;
			// Split words one by one using separator
			while ((i = question.indexOf(separator, pos)) >= 0) {
				// Add each part into 1D vector
				vresult.addElement(question.substring(pos, i));
				pos = i + separator.length();
			}
			// Add remaining segment
			vresult.addElement(question.substring(pos));
			// Get the number of words in 1D vector
			String[] answers = new String[vresult.size()];
			// Copy words from vector to 1D array
			if (vresult.size() > 0) {
				// The last segment is always added, so vresult has at least one element.
				for (int j = 0; j < vresult.size(); j++) {
					answers[j] = (String) vresult.elementAt(j);
				}
			}

			return answers;
		
	}

}
