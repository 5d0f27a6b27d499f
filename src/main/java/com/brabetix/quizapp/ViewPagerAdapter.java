/*
 * Supplies the pages of a ViewPager, one multiple-choice question per page. The constructor
 * shuffles the given list in place. instantiateItem inflates each page, fills the category,
 * question, four options, an optional image and a hint button. The map from question number to
 * chosen answer text lives as long as the adapter. It is written by the option clicks and read
 * back whenever a page is rebuilt, so a choice survives page recreation. Each option click also
 * marks the Question right or wrong directly on the shared objects.
 */
package com.brabetix.quizapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.alvibex.philippineshistoryquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPagerAdapter extends PagerAdapter{
	LayoutInflater inflater;
	
	/**
	 * The caller's list itself; the shuffle reorders it for the caller as well.
	 */
	List<Question> questionArrayList;
	List<String> selectedAnswers;
	/**
	 * Key is the question number as text. The value is the chosen option text, or "" before any
	 * choice.
	 */
	Map<String,String> map;
	Context context;
	
	public ViewPagerAdapter(Context pContext,
			List<Question> pQuestions) {
		context = pContext;
		questionArrayList = pQuestions;
		// Shuffles once, so page positions follow this random order for the adapter's lifetime.
		Collections.shuffle(questionArrayList);
		map = new HashMap<String, String>();
	}
	
	@Override
	public int getCount() {
		return questionArrayList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		// instantiateItem returns the inflated root, so the main_activity_item root must be a
		// RelativeLayout for this cast and the one in destroyItem.
		return view == ((RelativeLayout) o);
	}
	@SuppressLint("NewApi")
	@Override	
	public Object instantiateItem(ViewGroup container, final int position) {
		// Fonts and views are created anew for each page built; nothing is cached between pages.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.main_activity_item,
				container, false);
		
		//Setting up the typefaces
		Typeface catfont = Typeface.createFromAsset(context.getAssets(),
				"CanarsieSlab.ttf");
		TextView category = (TextView) itemView
				.findViewById(R.id.textViewCategory);
		category.setTypeface(catfont);

		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Regular.ttf");
		TextView questionText = (TextView) itemView
				.findViewById(R.id.textViewQuestion);
		questionText.setTypeface(font);

		final RadioButton radioButton1 = (RadioButton) itemView
				.findViewById(R.id.radioButtonAnsOne);

		final RadioButton radioButton2 = (RadioButton) itemView
				.findViewById(R.id.radioButtonAnsTwo);
		
		final RadioButton radioButton3 = (RadioButton) itemView
				.findViewById(R.id.radioButtonAnsThree);

		final RadioButton radioButton4 = (RadioButton) itemView
				.findViewById(R.id.radioButtonAnsFour);

		final SmartImageView myImage = (SmartImageView) itemView
				.findViewById(R.id.imageViewQues);

		// Page position indexes the shuffled list, not the question number.
		final Question question = questionArrayList.get(position);
		
		//The key is the question number.
		final int qNum = question.getQuestionNumber();
		
		//Converting to a string so it can be transferred to
		//the hashmap
		final String qNumString = String.valueOf(qNum);
	
		questionText.setText(question.getQuestion());
		category.setText(question.getCategory());
		// The options list must hold at least four entries, mapped to the buttons in order 0 to 3.
		ArrayList<String> list = question.getOptionsList();
		
		//Setting the texts of the RadioButton as well as the typefaces
		radioButton1.setText(list.get(0));
		radioButton1.setTypeface(font);
		radioButton2.setText(list.get(1));
		radioButton2.setTypeface(font);
		radioButton3.setText(list.get(2));
		radioButton3.setTypeface(font);
		radioButton4.setText(list.get(3));
		radioButton4.setTypeface(font);

		//Getting hint of the question, then making it
		//ready for display by setting onClickListener
		Button hint = (Button) itemView.findViewById(R.id.buttonIdea);
		final String hintText = question.getHint();
		hint.setOnClickListener(new OnClickListener() {
			
			public void onClick(View view) {
				createDialogHint(hintText);
			}
		});
		
		/*
		 * The map will be used to see if there is already a value
		 * which will point to the question number.
		 * In other words, the key will be the questionNumber and
		 * the value is the selected value or the name of the radio button.
		 * The registering of the value and the key, as well as other things
		 * will be done here.
		 */
		final String qAnswer = question.getCorrectAnswer();
		
		//Put an empty string at first
		if(!map.containsKey(qNumString)){
			// Records a blank entry only the first time the question is seen, so a page rebuild
			// keeps an earlier choice.
			map.put(qNumString, "");
		}
			
		radioButton1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Acts only when the click left this button checked.
				boolean checked = ((RadioButton) view).isChecked();
				if (checked) {
					radioButton1.setChecked(true);
					// Compares the option text to the correct answer. A match calls setRight(1);
					// otherwise setWrong(0) is called.
					if (qAnswer.equals(radioButton1.getText()
							.toString())) {
						question.setRight(1);
					} else {
						question.setWrong(0);
					}
					// Replaces any previous choice for this question with this option's text.
					map.remove(qNumString);
					map.put(qNumString, radioButton1.getText().toString());
					
					// Unchecks the other three by hand, so only the clicked option stays checked.
					// Each of the four listeners does the same for its siblings.
					radioButton2.setChecked(false);
					radioButton3.setChecked(false);
					radioButton4.setChecked(false);
				}
			}
		});
		
		radioButton2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				boolean checked = ((RadioButton) view).isChecked();
				if (checked) {
					radioButton1.setChecked(false);
					radioButton2.setChecked(true);
					if (qAnswer.equals(radioButton2.getText()
							.toString())) {
						question.setRight(1);
					} else {
						question.setWrong(0);
					}
					map.remove(qNumString);
					map.put(qNumString, radioButton2.getText().toString());
					
					radioButton3.setChecked(false);
					radioButton4.setChecked(false);				
				}
			}
		});
		
		radioButton3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				boolean checked = ((RadioButton) view).isChecked();
				if (checked) {
					radioButton1.setChecked(false);
					radioButton2.setChecked(false);
					radioButton3.setChecked(true);
					if (qAnswer.equals(radioButton3.getText()
							.toString())) {
						question.setRight(1);
					} else {
						question.setWrong(0);
					}
					map.remove(qNumString);
					map.put(qNumString, radioButton3.getText().toString());
					
					 radioButton4.setChecked(false);

				}
			}
		});
		
		radioButton4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				boolean checked = ((RadioButton) view).isChecked();

				if (checked) {
					radioButton1.setChecked(false);
					radioButton2.setChecked(false);
					radioButton3.setChecked(false);
					radioButton4.setChecked(true);
					if (qAnswer.equals(radioButton4.getText()
							.toString())) {
						question.setRight(1);
					} else {
						question.setWrong(0);
					}
					map.remove(qNumString);
					map.put(qNumString, radioButton4.getText().toString());
				}
			}
		});

		// Loads an image only when the question has a non-empty name for it; any exception during
		// loading leaves the page without the image.
		if ((question.getImageName() != null)&&
				(!question.getImageName().equals(""))) {
			try {
				myImage.setImageUrl(question.getImageName());
				myImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
			} catch (Exception e) {
			}
		}

		// Reads the stored choice after the listeners are set; this restores the selection when a
		// page is rebuilt.
		final String answer = map.get(qNumString);
		//Restore the previously selected answer
		if ((answer != null)&&(!answer.equals(""))) {
			// Checks the first button whose text equals the stored answer. Two options with the
			// same text would always restore the earlier one.
			if (answer.equals(radioButton1.getText()
					.toString())) {
				radioButton1.setChecked(true);
			} else if (answer.equals(radioButton2.getText()
					.toString())) {
				radioButton2.setChecked(true);
			} else if (answer.equals(radioButton3.getText()
					.toString())) {
				radioButton3.setChecked(true);
			} else if (answer.equals(radioButton4.getText()
					.toString())) {
				radioButton4.setChecked(true);
			}
		}

		// The page must be added to the container here, since the pager expects instantiateItem to
		// attach the view it returns.
		container.addView(itemView);
		return itemView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object o) {
		// Removes the page view. Its recorded choice stays in the map.
		container.removeView((RelativeLayout) o);
	}

	@Override
	public int getItemPosition(Object object) {
		// Makes notifyDataSetChanged rebuild every page instead of reusing the existing views.
		return POSITION_NONE;
	}

	/**
	 * Shows the hint text in a custom dialog whose only button closes it.
	 */
	void createDialogHint(String pMessage) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		LayoutInflater buttonInflater = (LayoutInflater) context.getSystemService
				(Context.LAYOUT_INFLATER_SERVICE);
		View view = buttonInflater.inflate(R.layout.dialog_hint, null);
		Typeface font = Typeface.createFromAsset(context.getAssets(),
				"Roboto-Regular.ttf");
		Typeface font1 = Typeface.createFromAsset(context.getAssets(),
				"CanarsieSlab.ttf");

		TextView textView = (TextView) view.findViewById(R.id.textHint);
		textView.setText(pMessage);
		textView.setTypeface(font);

		builder.setView(view);
		final AlertDialog alertDialog = builder.create();
		// The title feature is requested before show(), since window features can only be
		// requested before the window content is set up.
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Button okButton = (Button) view.findViewById(R.id.btnDialogCancel);
		okButton.setTypeface(font1);
		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}
}
