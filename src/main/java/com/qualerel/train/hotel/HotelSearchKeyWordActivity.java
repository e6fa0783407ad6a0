/*
 * Lets the user type a hotel search keyword or pick one from a stored history, then hands the
 * keyword back to the caller and closes. The history is a list of strings, newest first, that is
 * serialized to the app-private file "keyword". onStart reloads it and attaches the list adapter.
 * The confirm button records the trimmed text and returns it through returnKeyword. The footer
 * view clears the history in memory, in the list and on disk. A touch that no view consumes hides
 * the keyboard and closes the page.
 */
package com.qualerel.train.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.qualerel.train.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 酒店模块 查询关键词页面
 */
public class HotelSearchKeyWordActivity extends Activity implements View.OnClickListener
{
	private EditText keywordInput;
	ImageButton deleteButton;
	private Button confirmButton;
	private InputMethodManager imeManager;
	ListView historyList;
	/**
	 * Null until it is loaded or a keyword is entered, and null again after a clear; it is trimmed
	 * to five entries whenever it is saved.
	 */
	ArrayList<String> history;
	ArrayList<String> adapterItems = new ArrayList<String>();
	KeywordHistoryAdapter historyAdapter = new KeywordHistoryAdapter(this);
	/**
	 * Inflated once and added to or removed from the list; clicking it clears the history.
	 */
	View footView;

	private void initViews()
	{
		RelativeLayout topRl = (RelativeLayout) findViewById(R.id.top_rl);
		topRl.setOnTouchListener(new ConsumeTouchListener(this));

		historyList = (ListView) findViewById(R.id.hotel_search_list_keyword_listview);

		deleteButton = (ImageButton) findViewById(R.id.hotel_search_keyword_delete);
		deleteButton.setOnClickListener(this);

		confirmButton = (Button) findViewById(R.id.hotel_search_keyword_confirm);
		confirmButton.setOnClickListener(this);

		footView = getLayoutInflater().inflate(R.layout.hotel_search_keyword_history_footview, null);

		LinearLayout footParent = (LinearLayout) footView.findViewById(R.id.hotel_search_keyword_history_footview_parent);
		footParent.setOnClickListener(this);

		keywordInput = (EditText) findViewById(R.id.hotel_search_keyword);
		keywordInput.addTextChangedListener(new KeywordTextWatcher(this));
		keywordInput.requestFocus();

		//在此处处理逻辑 显示搜索的关键字
		Intent intent = getIntent();
		String keyword = intent.getStringExtra("keyword");
		keywordInput.setText(keyword);
		// Places the cursor after the prefilled keyword.
		keywordInput.setSelection(keyword.length());

		historyList.setOnItemClickListener(new KeywordItemClickListener(this));
	}

	/**
	 * Saves the history, then returns the text in the "keyword" extra with RESULT_CANCELED and
	 * closes, so the caller reads it in onActivityResult.
	 */
	final void returnKeyword(String text)
	{
		Intent intent = new Intent();
		intent.putExtra("keyword", text);
		saveHistory();
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	private void saveHistory()
	{
		try
		{
			// MODE_PRIVATE overwrites the file on each save; ObjectOutputStream writes its header
			// even when history is null, so such a file holds no list.
			FileOutputStream out = openFileOutput("keyword", MODE_PRIVATE);
			ObjectOutputStream objectOutput = new ObjectOutputStream(out);
			if (history != null)
			{
				// Entries are dropped from the tail: a new search put at index 0 of five entries
				// makes six, the last is removed and five remain.
				while (history.size() > 5)
				{
					history.remove(history.size() - 1);
				}
				objectOutput.writeObject(history);
			}
			objectOutput.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private void loadHistory()
	{
		try
		{
			FileInputStream in = openFileInput("keyword");
			ObjectInputStream objectInput = new ObjectInputStream(in);
			// A missing file or a file without a list throws, and the catch leaves history as it
			// was, which is null on a fresh start.
			history = (ArrayList<String>) objectInput.readObject();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void deleteHistoryFile()
	{
		// This is the same private path that openFileOutput and openFileInput use for "keyword".
		File file = new File(getFilesDir() + File.separator + "keyword");
		file.delete();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.hotel_search_keyword_confirm:
			// Trimmed text goes to the front only when it is absent, so repeating a search does
			// not move an existing entry; empty input is not recorded but is still returned.
			String text = keywordInput.getText().toString().trim();
			if (text.length() > 0)
			{
				if (history == null)
				{
					history = new ArrayList<String>();
				}
				if (history.contains(text) == false)
				{
					history.add(0, text);
				}
			}
			saveHistory();
			returnKeyword(keywordInput.getText().toString().trim());
			break;
		case R.id.hotel_search_keyword_delete:
			keywordInput.setText("");
			deleteButton.setVisibility(View.GONE);
			break;
		case R.id.hotel_search_keyword_history_footview_parent:

			// Clears memory, adapter, footer and file together, so the next loadHistory finds
			// nothing to restore.
			history = null;
			adapterItems.clear();
			historyAdapter.setMode(0);
			historyAdapter.notifyDataSetChanged();
			historyList.removeFooterView(footView);
			deleteHistoryFile();
			break;
		default:
			break;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature must come before setContentView; TOP gravity pins the window to the
		// top of the screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.TOP);

		setContentView(R.layout.hotel_search_keyword);
		initViews();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The history is reloaded each time the page becomes visible. The footer is added only
		// when the adapter has rows and no footer exists, so repeated onStart calls never add it
		// twice.
		loadHistory();

		if (history != null)
		{
			if(historyAdapter.getCount() > 0 && historyList.getFooterViewsCount() == 0)
			{
				historyList.addFooterView(footView);
			}
			historyAdapter.setMode(0);
			historyList.setAdapter(historyAdapter);
		}

		imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only touches that no view consumed reach here. ACTION_UP hides the keyboard and closes
		// the page, and other actions get the default handling and its result.
		boolean eaten = true;
		if (event.getAction() == MotionEvent.ACTION_UP)
		{
			// 点击窗口外时隐藏输入法并关闭页面
			imeManager.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
			onBackPressed();
		}
		else
		{
			eaten = super.onTouchEvent(event);
		}
		return eaten;
	}

}
