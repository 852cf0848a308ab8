package com.ralvitix.fast.battery.charger.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Lists the promoted apps of assets/exit_apps.json in random order; a button goes back to the
 * main screen.
 */
public class Activity_Exit extends Activity {
	ArrayList allAds = new ArrayList();

	/**
	 * Filled by AdShuffleTask with every ad once, in random order.
	 */
	ArrayList shuffledAds = new ArrayList();

	ArrayList pickedIndexes = new ArrayList();

	Handler handler = new ExitHandler(this);

	ViewHolder viewHolder;

	ImageLoader imageLoader;

	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_guru_exit_layout);

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));

		findViewById(R.id.exit_back).setOnClickListener(new ExitToMainClickListener(this));
		listView = (ListView) findViewById(R.id.exit_list);
		listView.setOnItemClickListener(new ExitItemClickListener(this));

		// The task casts its parameters to Void[], so it is handed a Void[] rather than an Object[].
		new AdShuffleTask(this).execute(new Void[0]);
	}

	/**
	 * Reads one DataStore per entry of assets/exit_apps.json into allAds.
	 */
	void loadAds() throws Exception {
		InputStream in = getAssets().open("exit_apps.json");
		String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		JSONArray entries = new JSONArray(json);
		allAds = new ArrayList(entries.length());
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.getJSONObject(i);
			DataStore dataStore = new DataStore();
			dataStore.setTitle(entry.getString("title"));
			dataStore.setSubtitle(entry.getString("subtitle"));
			dataStore.setSummary(entry.getString("summary"));
			dataStore.setLabel(entry.getString("label"));
			allAds.add(dataStore);
		}
	}

	void showItems(ArrayList items) {
		listView.setAdapter(new ExitAdsAdapter(this, this, R.layout.fun_guru_exit_listitem, items));
	}
}
