/*
 * Runs a three-player rock-paper-scissors experiment as a custom view. Each onDraw pass deals
 * random hands 1 to 3 to A, B and C, draws their images, and adds one to the single outcome
 * counter that the triple falls under. It then prints every count with its share of ct.
 * onTouchEvent drives the mode: touches step flag modulo 6, and while flag is 5 onDraw ends by
 * invalidating itself, so rounds repeat continuously. A separate touch counter, syoki, clears all
 * tallies once it passes 6; until then counts persist in the fields between draws.
 */
package jp.raltarex.wuena.myzyannkeneng;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class MyZyannkenEng extends View  {
    /**
     * Source images for hand values 1, 2 and 3, decoded once in init and rescaled on each draw.
     */
    private Bitmap bitmap1 = null;
    private Bitmap bitmap2 = null;
    private Bitmap bitmap3= null;
    int height;
    int width;
    /**
     * Rounds drawn so far; onDraw increments it before dividing, so the ratios always divide by at
     * least 1.
     */
    int ct=0;
    /**
     * Current hands of A, B and C, each 1, 2 or 3; the win tables in onDraw encode that 1 beats 2,
     * 2 beats 3 and 3 beats 1.
     */
    int r1=1;
    int r2=2;
    int r3=3;
    /**
     * Outcome counters: d1 draws, d2 to d4 a lone winner A, B, C, d5 to d7 a lone loser A, B, C;
     * each of the 27 hand triples lands in exactly one of them.
     */
    int d1=0;
    int d2=0;
    int d3=0;
    int d4=0;
    int d5=0;
    int d6=0;
    int d7=0;
    /**
     * Touch count modulo 6; the value 5 keeps onDraw redrawing itself.
     */
    int flag=0;
    /**
     * Touches since the last reset; a seventh touch clears all counters.
     */
    int syoki=0;

    float a=0;
    float b=0;


    public MyZyannkenEng(Context context) {
        super(context);
        init(context);
    }

    public MyZyannkenEng(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyZyannkenEng(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Shared by all three constructors, so the view is ready whether it is built in code or
     * inflated from XML.
     */
    private void init(Context context) {

        Resources res = context.getResources();

        //画像
        bitmap1 = BitmapFactory.decodeResource(res,R.drawable.guu);
        bitmap2 = BitmapFactory.decodeResource(res,R.drawable.pii);
        bitmap3 = BitmapFactory.decodeResource(res,R.drawable.paa);

        //画面サイズの取得
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display disp = wm.getDefaultDisplay();
        width = disp.getWidth();
        height = disp.getHeight();



    }



    @Override
    protected void onDraw(Canvas canvas) {

        // Counted before drawing, so the round shown is in the total and no ratio below divides by
        // zero.
        ct=ct+1;

        super.onDraw(canvas);

        //背景色を無色から白に変えている
        canvas.drawColor(Color.WHITE);
        //四角形配置
        Paint p = new Paint();
        p.setColor(Color.BLUE);

        //背景色を無色から変える
        p.setAlpha(50);

        //(left, top, right, bottom, paint)の指定
        //左端、上端、座標1、座標2
        canvas.drawRect((getWidth()/2-360+10),(getHeight()/2-600+10),(getWidth()/2-360+710),(getHeight()/2-600+1190), p);

        p.setAlpha(10000);

        //外枠の線の色
        p.setColor(Color.BLUE);

        // Two passes, the second inset by one pixel, give a frame two pixels thick; setColor above
        // restores full opacity, since Color.BLUE carries alpha 255.
        for(int i=0;i<2;i++){

            //四角の枠の部分
            canvas.drawLine((getWidth()/2-360+10)+i,(getHeight()/2-600+10)+i,(getWidth()/2-360+10)+i,(getHeight()/2-600+1190)-i, p);

            //座標指定が他と違うのは端を表す為
            canvas.drawLine((getWidth()/2-360+10)+i,(getHeight()/2-600+1190)-i,(getWidth()/2-360+710)-i,(getHeight()/2-600+1190)-i, p);

            canvas.drawLine((getWidth()/2-360+710)-i,(getHeight()/2-600+1190)-i,(getWidth()/2-360+710)-i,(getHeight()/2-600+10)+i, p);

            canvas.drawLine((getWidth()/2-360+710)-i,(getHeight()/2-600+10)+i,(getWidth()/2-360+10)+i,(getHeight()/2-600+10)+i, p);
        }

        //タイトル
        p.setColor(Color.BLUE);
        p.setTextSize(45);

        //上の枠
        canvas.drawText("【Three Rock-Paper-Scissors】",(getWidth()/2)-360+120-30+55-95, (getHeight()/2)-600+80, p);

        p.setColor(Color.BLACK);
        p.setTextSize(30);

        //A,B,Cの使い方
        canvas.drawText("Ａ",(getWidth()/2)-360+123+110+10, (getHeight()/2)-600+210+40-25, p);

        canvas.drawText("Ｂ",(getWidth()/2)-360+223+110+10,(getHeight()/2)-600+210+40-25, p);

        canvas.drawText("Ｃ",(getWidth()/2)-360+323+110+10, (getHeight()/2)-600+210+40-25, p);

        //画像サイズを端末に合わせるための変数
        float sx=0,sy=0;
        // Scale is 320/dpi, so a 480 dpi screen shows the images at two thirds and a 320 dpi
        // screen at full size; the fallback of 1 avoids dividing by zero.
        if(MainActivity.ritsu!=0){
            sx = (320f/MainActivity.ritsu);
            sy = (320f/MainActivity.ritsu);
        }
        else{
            sx = 1;
            sy = 1;
        }
        Matrix m = new Matrix();
        m.postScale(sx, sy);

        // Scaled copies are made from the unchanged originals each time, so the scale never
        // compounds across draws.
        Bitmap RESIZED1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(), bitmap1.getHeight(), m, true);
        Bitmap RESIZED2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), m, true);
        Bitmap RESIZED3 = Bitmap.createBitmap(bitmap3, 0, 0, bitmap3.getWidth(), bitmap3.getHeight(), m, true);



        if (RESIZED1 != null && RESIZED2 != null && RESIZED3!= null) {
            //１列目
            r1= (int)((3)*(Math.random())+1);
            if(r1==1) canvas.drawBitmap(RESIZED1, (getWidth()/2)-360+128-10+110, (getHeight()/2)-600+150-5-25,p);
            else if(r1==2) canvas.drawBitmap(RESIZED2, (getWidth()/2)-360+128-10+110, (getHeight()/2)-600+150-5-25,p);
            else if(r1==3) canvas.drawBitmap(RESIZED3, (getWidth()/2)-360+128-10+110, (getHeight()/2)-600+150-5-25,p);
            //２列目
            r2= (int)((3)*(Math.random())+1);
            if(r2==1) canvas.drawBitmap(RESIZED1, (getWidth()/2)-360+228-10+110, (getHeight()/2)-600+150-5-25,p);
            else if(r2==2) canvas.drawBitmap(RESIZED2, (getWidth()/2)-360+228-10+110, (getHeight()/2)-600+150-5-25,p);
            else if(r2==3) canvas.drawBitmap(RESIZED3, (getWidth()/2)-360+228-10+110, (getHeight()/2)-600+150-5-25,p);
            //３列目
            r3= (int)((3)*(Math.random())+1);
            if(r3==1) canvas.drawBitmap(RESIZED1, (getWidth()/2)-360+328-10+110, (getHeight()/2)-600+150-5-25,p);
            else if(r3==2) canvas.drawBitmap(RESIZED2, (getWidth()/2)-360+328-10+110, (getHeight()/2)-600+150-5-25,p);
            else if(r3==3) canvas.drawBitmap(RESIZED3, (getWidth()/2)-360+328-10+110, (getHeight()/2)-600+150-5-25,p);
        }

        // All three equal (3 triples) or all different (6 triples) counts as a draw: 9 of 27,
        // hence the 0.333 the text predicts.
        if(r1==1&&r2==1&&r3==1){
            d1=d1+1;//全て引き分け
        }
        else if(r1==2&&r2==2&&r3==2){
            d1=d1+1;
        }
        else if(r1==3&&r2==3&&r3==3){
            d1=d1+1;
        }
        else if(r1==1&&r2==2&&r3==3){
            d1=d1+1;
        }
        else if(r1==1&&r2==3&&r3==2){
            d1=d1+1;
        }
        else if(r1==2&&r2==1&&r3==3){
            d1=d1+1;
        }
        else if(r1==2&&r2==3&&r3==1){
            d1=d1+1;
        }
        else if(r1==3&&r2==1&&r3==2){
            d1=d1+1;
        }
        else if(r1==3&&r2==2&&r3==1){
            d1=d1+1;
        }


        // With exactly two hands equal, the odd player beats the pair in 3 triples and loses to it
        // in 3; e.g. (1,2,2) means A's 1 beats two 2s. Each of d2 to d7 thus covers 3 of 27
        // triples, about 0.111.
        if(r1==1&&r2==2&&r3==2){
            d2=d2+1;//Aが一人勝ち
        }
        else if(r1==2&&r2==3&&r3==3){
            d2=d2+1;
        }
        else if(r1==3&&r2==1&&r3==1){
            d2=d2+1;
        }
        if(r1==2&&r2==1&&r3==2){
            d3=d3+1;//Ｂが一人勝ち
        }
        else if(r1==3&&r2==2&&r3==3){
            d3=d3+1;
        }
        else if(r1==1&&r2==3&&r3==1){
            d3=d3+1;
        }


        if(r1==2&&r2==2&&r3==1){
            d4=d4+1;//Cが一人勝ち
        }
        else if(r1==3&&r2==3&&r3==2){
            d4=d4+1;
        }
        else if(r1==1&&r2==1&&r3==3){
            d4=d4+1;
        }



        if(r1==1&&r2==3&&r3==3){
            d5=d5+1;//Aが一人負け
        }
        else if(r1==2&&r2==1&&r3==1){
            d5=d5+1;
        }
        else if(r1==3&&r2==2&&r3==2){
            d5=d5+1;
        }
        if(r1==3&&r2==1&&r3==3){
            d6=d6+1;//Bが一人負け
        }
        else if(r1==1&&r2==2&&r3==1){
            d6=d6+1;
        }
        else if(r1==2&&r2==3&&r3==2){
            d6=d6+1;
        }


        if(r1==3&&r2==3&&r3==1){
            d7=d7+1;//Cが一人負け
        }
        else if(r1==1&&r2==1&&r3==2){
            d7=d7+1;
        }
        else if(r1==2&&r2==2&&r3==3){
            d7=d7+1;
        }


        //集計結果の表示
        p.setColor(Color.BLACK);
        p.setTextSize(35);

        // Each ratio is a float division of a counter by ct, printed with Java's default
        // float-to-string formatting.
        canvas.drawText("Number of draws "+d1+" ( "+ (float)d1/ct +" )", (getWidth()/2)-360+30+20, (getHeight()/2)-600+335, p);
        canvas.drawText("Number of times", (getWidth()/2)-360+30+20, (getHeight()/2)-600+375, p);
        canvas.drawText("only A won "+d2+" ( "+ (float)d2/ct +" )", (getWidth()/2)-360+30+100+20, (getHeight()/2)-600+405, p);

        canvas.drawText("Number of times", (getWidth()/2)-360+30+20, (getHeight()/2)-600+445, p);
        canvas.drawText("only B won "+d3+" ( "+ (float)d3/ct +" )", (getWidth()/2)-360+30+100+20, (getHeight()/2)-600+475, p);

        canvas.drawText("Number of times", (getWidth()/2)-360+30+20, (getHeight()/2)-600+515, p);
        canvas.drawText("only C won "+d4+" ( "+ (float)d4/ct +" )", (getWidth()/2)-360+30+100+20, (getHeight()/2)-600+545, p);

        canvas.drawText("Number of times", (getWidth()/2)-360+30+20, (getHeight()/2)-600+585, p);
        canvas.drawText("only A lost "+d5+" ( "+ (float)d5/ct +" )", (getWidth()/2)-360+30+100+20, (getHeight()/2)-600+615, p);
        canvas.drawText("Number of times", (getWidth()/2)-360+30+20, (getHeight()/2)-600+655, p);
        canvas.drawText("only B lost "+d6+" ( "+ (float)d6/ct +" )", (getWidth()/2)-360+30+20+100, (getHeight()/2)-600+685, p);
        canvas.drawText("Number of times", (getWidth()/2)-360+30+20, (getHeight()/2)-600+725, p);
        canvas.drawText("only C lost "+d7+" ( "+ (float)d7/ct +" )", (getWidth()/2)-360+30+100+20, (getHeight()/2)-600+755, p);


        p.setColor(Color.BLUE);
        canvas.drawText("Number of experiments "+ct, (getWidth()/2)-360+30+20, (getHeight()/2)-600+295, p);


        p.setColor(Color.BLACK);
        p.setTextSize(30);

        //説明文
        canvas.drawText("■The numbers in parentheses represent ", (getWidth()/2)-360+50, (getHeight()/2)-600+795, p);
        canvas.drawText("　the percentage of times.", (getWidth()/2)-360+50, (getHeight()/2)-600+820, p);

        canvas.drawText("■Let's observe that draw rate approaches ", (getWidth()/2)-360+50, (getHeight()/2)-600+860, p);
        canvas.drawText("　0.33333･･･  and percentages other than ", (getWidth()/2)-360+50, (getHeight()/2)-600+885, p);
        canvas.drawText("　draws approach 0.11111･･･.", (getWidth()/2)-360+50, (getHeight()/2)-600+910, p);


        canvas.drawText("Touch the screen five times to activate.", (getWidth()/2)-360+50, (getHeight()/2)-600+950, p);
        canvas.drawText("Touch the screen again to stop the auto.", (getWidth()/2)-360+50, (getHeight()/2)-600+990, p);
        canvas.drawText("If you touch it further,it will be initialized.", (getWidth()/2)-360+50, (getHeight()/2)-600+1030, p);
        canvas.drawText("When the screen goes dark,touch the title bar !", (getWidth()/2)-360+50, (getHeight()/2)-600+1070, p);



        p.setColor(Color.BLUE);
        p.setTextSize(30);
        canvas.drawText("Copyright(C) Hanako Yamada 2021.9.22", (getWidth()/2)-360+150+5, (getHeight()/2)-600+1130, p);


        //自動モード中は再描画を続ける
        if(flag>=5){
            invalidate();
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The sixth touch wraps flag to 0, which stops auto mode.
        flag=flag+1;
        flag=flag%6;
        syoki=syoki+1;

        // On the seventh touch, counters and flag are zeroed; the invalidate below then draws a
        // fresh round, so ct restarts at 1 and five more touches are needed for auto mode.
        if(syoki>6){
            syoki=0;//syokiはリセット用の変数
            ct=0;
            d1=0;
            d2=0;
            d3=0;
            d4=0;
            d5=0;
            d6=0;
            d7=0;

            flag=0;
        }


        // Each touch also redraws once, so every touch adds one round even outside auto mode.
        invalidate();

        // Returning false declines the gesture, so later move and up events are not delivered and
        // each tap counts once.
        return false;
    }

}
