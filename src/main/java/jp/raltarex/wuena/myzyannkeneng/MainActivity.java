/*
 * Shows the main menu layout and stores the display density in dpi in a static field, which
 * MyZyannkenEng reads to scale its images.
 */
package jp.raltarex.wuena.myzyannkeneng;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

//メインメニュー
public class MainActivity extends AppCompatActivity {

	//画像の拡大率計算に使う端末のdpi
	static int ritsu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//activity_main.xmlの内容を呼び出す
		setContentView(R.layout.activity_main);

		//端末の表示情報を取得
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Stays 0 until this runs; the view falls back to scale 1 then.
		ritsu = metrics.densityDpi;
	}

}
