/*
 * Runs a track-guessing game in which each audio file under the assets folder music becomes a
 * level, and the level's answer is the file name before its first dot. initView loads the levels,
 * then initAdapters builds the two grids and opens level one. showCurrentLevel clears the answer
 * slots and deals the tile grid for the current answer. Tapping tiles fills the slots left to
 * right through answerIndex; once every slot is full, the guess is logged and compared, leading
 * either to a dialog or to cleared slots. Playback state lives in player and pausePosition, which
 * the play button, playMusic and the lifecycle callbacks share.
 */
package high.piano.onine.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

import high.piano.onine.ad.AdActivity;
import high.piano.onine.adapter.GuessAnswerAdater;
import high.piano.onine.adapter.GuessChooseAdater;
import high.piano.onine.decoration.GridSpaceItemDecoration;
import high.piano.onine.entity.IconModel;
import high.piano.onine.entity.LogModel;
import high.piano.onine.util.ChineseNumberFormatter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mobile.piano.simulator.R;

public class GuessActivity extends AdActivity {
    /**
     * Playback offset saved whenever the track pauses, applied again in onResume; above 0 it marks
     * a paused track that play resumes.
     */
    private int pausePosition = 0;

    /**
     * Starts non-null, so onPause, onResume and onDestroy can call it before any track has been
     * loaded; playMusic replaces it with a fresh instance on each load.
     */
    private MediaPlayer player = new MediaPlayer();


    private GuessAnswerAdater answerAdapter;
    private GuessChooseAdater chooseAdapter;
    /**
     * Holds one entry per character of answer: the chosen tile text, or an empty string for an
     * unfilled slot. resetAnswerSlots replaces it with a new list.
     */
    private List<String> answerChars;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.ivbf)
    ImageView ivbf;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    private IconModel currentIcon;

    /**
     * Title of the current level, which the joined slots must equal exactly; its length sets both
     * the number of slots and the answer grid's column count.
     */
    private String answer;


    /**
     * Index of the next slot to fill; it runs from 0 up to answer.length(), at which point the
     * guess is checked and it returns to 0.
     */
    private int answerIndex = 0;

    /**
     * Index into levels of the level on screen; only nextLevel advances it.
     */
    private int levelIndex = 0;

    /**
     * Filled once by loadLevels, in the order AssetManager.list returns names, and must be
     * non-empty before startFirstLevel runs.
     */
    private List<IconModel> levels = new ArrayList<>();

    /**
     * Both adapters must exist before startFirstLevel, because resetAnswerSlots and
     * setupChooseItems hand their lists to them. The answer grid gets its layout manager later,
     * once per level, since its column count depends on the answer length.
     */
    private void initAdapters() {
        answerAdapter = new GuessAnswerAdater(null);
        list1.setAdapter(answerAdapter);

        chooseAdapter = new GuessChooseAdater(null);
        list2.setLayoutManager(new GridLayoutManager(mContext, 5));
        // Uses the same span count, 5, as the layout manager on the line above.
        list2.addItemDecoration(new GridSpaceItemDecoration(5, e_2.a(mContext, 12), e_2.a(mContext, 24)));
        list2.setAdapter(chooseAdapter);

        startFirstLevel();
    }


    private void onBackClick(View v) {
        finish();
    }


    /**
     * A paused track resumes; otherwise playMusic loads the current one, which starts once
     * prepared.
     */
    private void onPlayClick(View view) {
        // A playing track is paused and its offset saved, so the next tap takes the pausePosition
        // > 0 branch and resumes in place instead of reloading.
        if (player.isPlaying()) {
            ivbf.setImageResource(R.mipmap.time_icon_start);
            pausePosition = player.getCurrentPosition();
            player.pause();
            return;
        }
        if (pausePosition > 0) {
            player.start();
        } else {
            // Reached when pausePosition is 0 (a new level, a finished track or the first tap);
            // the icon below switches to pause before preparation finishes.
            playMusic(currentIcon.getPath());
        }
        ivbf.setImageResource(R.mipmap.time_icon_pause);
    }

    /**
     * sb is the buffer that setupChooseItems created for this level and that the click listener
     * captures. It is empty between guesses because it is cleared after each full entry. Example:
     * with a 3-character answer, three taps fill slots 0, 1 and 2, and the third tap triggers the
     * check.
     */
    private void onChooseItemClick(StringBuffer sb, BaseQuickAdapter adapter, View view, int position) {
        String item = chooseAdapter.getItem(position);
        // answerIndex stays inside the list because the call that fills the last slot also resets
        // it to 0.
        answerChars.set(answerIndex, item);
        answerIndex++;
        answerAdapter.R(answerChars);
        answerAdapter.notifyDataSetChanged();

        // 数据输入完毕
        if (answerIndex == answer.length()) {

            // Joins the slots in order to rebuild the guess; slots A, B, C give the string ABC.
            for (String answerChar : answerChars) {
                sb.append(answerChar);
            }

            // Every completed guess, right or wrong, is stored through LogModel.save with the
            // joined text as its title.
            LogModel model = new LogModel();
            model.setTitle(sb.toString());
            model.save();

            // Exact string comparison, so the right characters in a different order count as
            // wrong.
            if (sb.toString().equals(answer)) {
                onAnswerCorrect();
            } else {
                // Posting defers the error tip and the slot reset to a later pass of the UI
                // message queue, after this click handler has returned.
                topbar.post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorTip(list1, "回答错误");
                        resetAnswerSlots();
                    }
                });
            }
            // Reset for both outcomes, so the next tap after a dialog or an error starts again at
            // slot 0 with an empty sb.
            answerIndex = 0;
            sb.delete(0, sb.length());
        }
    }

    /**
     * Every asset name must contain a dot; without one, indexOf returns -1 and substring throws.
     * Example: abc.mp3 gives title abc and path music/abc.mp3. If list throws an IOException,
     * nothing is added.
     */
    private void loadLevels() {
        try {
            String[] images = getAssets().list("music");

            for (String name : images) {
                String title = name.substring(0, name.indexOf("."));

                IconModel model = new IconModel();
                model.setTitle(title);
                model.setPath("music/" + name);

                levels.add(model);
            }

            Log.d("89757", "loadData: " + levels);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showCurrentLevel() {
        // levelIndex is 0-based, so the first level passes 1 to the formatter.
        level.setText("关卡" + ChineseNumberFormatter.format(levelIndex + 1));
        // Zeroing the saved offset makes the next play tap load this level's track instead of
        // resuming the previous one.
        pausePosition = 0;
        answer = currentIcon.getTitle();


        resetAnswerSlots();

        setupChooseItems();
    }

    /**
     * Throws if loadLevels found no assets, since it reads element 0 directly.
     */
    private void startFirstLevel() {
        currentIcon = levels.get(0);
        showCurrentLevel();
    }

    /**
     * Builds a fresh list of empty strings, one per answer character, and lays the answer grid out
     * as a single row with that many columns. For example, a four-character answer gives four
     * empty slots in four columns. Called on each new level, after a wrong guess and from the 取消
     * callbacks of both dialogs.
     */
    private void resetAnswerSlots() {
        answerChars = new ArrayList<>();

        for (int i = 0; i < answer.length(); i++) {
            answerChars.add("");
        }

        list1.setLayoutManager(new GridLayoutManager(mContext, answer.length()));

        answerAdapter.R(answerChars);
    }

    /**
     * Deals the tile grid: every character of the answer, then characters from the built-in pool
     * until there are 20 tiles, shuffled together. Example: a 4-character answer adds 16 pool
     * characters, giving 20 tiles in four rows of five. A new StringBuffer and a new listener are
     * installed on each call, so no partial guess carries across levels.
     */
    private void setupChooseItems() {
        List<String> answerList = new ArrayList<>();
        List<String> baseAnswers = new ArrayList<>();

        // Splitting on the empty regex yields one string per char, and the isEmpty check drops any
        // empty element the split may produce.
        String[] split = answer.trim().split("");
        for (String s : split) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            answerList.add(s);
        }

        // Newline-separated pool of single characters that supplies the extra tiles.
        String s = "的\n" +
                "一\n" +
                "是\n" +
                "在\n" +
                "不\n" +
                "了\n" +
                "有\n" +
                "和\n" +
                "人\n" +
                "这\n" +
                "中\n" +
                "大\n" +
                "为\n" +
                "上\n" +
                "个\n" +
                "国\n" +
                "我\n" +
                "以\n" +
                "要\n" +
                "他\n" +
                "时\n" +
                "来\n" +
                "用\n" +
                "们\n" +
                "生\n" +
                "到\n" +
                "作\n" +
                "地\n" +
                "于\n" +
                "出\n" +
                "就\n" +
                "分\n" +
                "对\n" +
                "成\n" +
                "会\n" +
                "可\n" +
                "主\n" +
                "发\n" +
                "年\n" +
                "动\n" +
                "同\n" +
                "工\n" +
                "也\n" +
                "能\n" +
                "下\n" +
                "过\n" +
                "子\n" +
                "说\n" +
                "产\n" +
                "种\n" +
                "面\n" +
                "而\n" +
                "方\n" +
                "后\n" +
                "多\n" +
                "定\n" +
                "行\n" +
                "学\n" +
                "法\n" +
                "所\n" +
                "民\n" +
                "得\n" +
                "经\n" +
                "十\n" +
                "三\n" +
                "之\n" +
                "进\n" +
                "着\n" +
                "等\n" +
                "部\n" +
                "度\n" +
                "家\n" +
                "电\n" +
                "力\n" +
                "里\n" +
                "如\n" +
                "水\n" +
                "化\n" +
                "高\n" +
                "自\n" +
                "二\n" +
                "理\n" +
                "起\n" +
                "小\n" +
                "物\n" +
                "现\n" +
                "实\n" +
                "加\n" +
                "量\n" +
                "都\n" +
                "两\n" +
                "体\n" +
                "制\n" +
                "机\n" +
                "当\n" +
                "使\n" +
                "点\n" +
                "从\n" +
                "业\n" +
                "本\n" +
                "去\n" +
                "把\n" +
                "性\n" +
                "好\n" +
                "应\n" +
                "开\n" +
                "它\n" +
                "合\n" +
                "还\n" +
                "因\n" +
                "由\n" +
                "其\n" +
                "些\n" +
                "然\n" +
                "前\n" +
                "外\n" +
                "天\n" +
                "政\n" +
                "四\n" +
                "日\n" +
                "那\n" +
                "社\n" +
                "义\n" +
                "事\n" +
                "平\n" +
                "形\n" +
                "相\n" +
                "全\n" +
                "表\n" +
                "间\n" +
                "样\n" +
                "与\n" +
                "关\n" +
                "各\n" +
                "重\n" +
                "新\n" +
                "线\n" +
                "内\n" +
                "数\n" +
                "正\n" +
                "心\n" +
                "反\n" +
                "你\n" +
                "明\n" +
                "看\n" +
                "原\n" +
                "又\n" +
                "么\n" +
                "利\n" +
                "比\n" +
                "或\n" +
                "但\n" +
                "质\n" +
                "气\n" +
                "第\n" +
                "向\n" +
                "道\n" +
                "命\n" +
                "此\n" +
                "变\n" +
                "条\n" +
                "只\n" +
                "没\n" +
                "结\n" +
                "解\n" +
                "问\n" +
                "意\n" +
                "建\n" +
                "月\n" +
                "公\n" +
                "无\n" +
                "系\n" +
                "军\n" +
                "很\n" +
                "情\n" +
                "者\n" +
                "最\n" +
                "立\n" +
                "代\n" +
                "想\n" +
                "已\n" +
                "通\n" +
                "并\n" +
                "提\n" +
                "直\n" +
                "题\n" +
                "党\n" +
                "程\n" +
                "展\n" +
                "五\n" +
                "果\n" +
                "料\n" +
                "象\n" +
                "员\n" +
                "革\n" +
                "位\n" +
                "入\n" +
                "常\n" +
                "文\n" +
                "总\n" +
                "次\n" +
                "品\n" +
                "式\n" +
                "活\n" +
                "设\n" +
                "及\n" +
                "管\n" +
                "特\n" +
                "件\n" +
                "长\n" +
                "求\n" +
                "老\n" +
                "头\n" +
                "基\n" +
                "资\n" +
                "边\n" +
                "流\n" +
                "路\n" +
                "级\n" +
                "少\n" +
                "图\n" +
                "山\n" +
                "统\n" +
                "接\n" +
                "知\n" +
                "较\n" +
                "将\n" +
                "组\n" +
                "见\n" +
                "计\n" +
                "别\n" +
                "她\n" +
                "手\n" +
                "角\n" +
                "期\n" +
                "根\n" +
                "论\n" +
                "运\n" +
                "农\n" +
                "指\n" +
                "几\n" +
                "九\n" +
                "区\n" +
                "强\n" +
                "放\n" +
                "决\n" +
                "西\n" +
                "被\n" +
                "干\n" +
                "做\n" +
                "必\n" +
                "战\n" +
                "先\n" +
                "回\n" +
                "则\n" +
                "任\n" +
                "取\n" +
                "据\n" +
                "处\n" +
                "队\n" +
                "南\n" +
                "给\n" +
                "色\n" +
                "光\n" +
                "门\n" +
                "即\n" +
                "保\n" +
                "治\n" +
                "北\n" +
                "造\n" +
                "百\n" +
                "规\n" +
                "热\n" +
                "领\n" +
                "七\n" +
                "海\n" +
                "口\n" +
                "东\n" +
                "导\n" +
                "器\n" +
                "压\n" +
                "志\n" +
                "世\n" +
                "金\n" +
                "增\n" +
                "争\n" +
                "济\n" +
                "阶\n" +
                "油\n" +
                "思\n" +
                "术\n" +
                "极\n" +
                "交\n" +
                "受\n" +
                "联\n" +
                "什\n" +
                "认\n" +
                "六\n" +
                "共\n" +
                "权\n" +
                "收\n" +
                "证\n" +
                "改\n" +
                "清\n" +
                "己\n" +
                "美\n" +
                "再\n" +
                "采\n" +
                "转\n" +
                "更\n" +
                "单\n" +
                "风\n" +
                "切\n" +
                "打\n" +
                "白\n" +
                "教\n" +
                "速\n" +
                "花\n" +
                "带\n" +
                "安\n" +
                "场\n" +
                "身\n" +
                "车\n" +
                "例\n" +
                "真\n" +
                "务\n" +
                "具\n" +
                "万\n" +
                "每\n" +
                "目\n" +
                "至\n" +
                "达\n" +
                "走\n" +
                "积\n" +
                "示\n" +
                "议\n" +
                "声\n" +
                "报\n" +
                "斗\n" +
                "完\n" +
                "类\n" +
                "八\n" +
                "离\n" +
                "华\n" +
                "名\n" +
                "确\n" +
                "才\n" +
                "科\n" +
                "张\n" +
                "信\n" +
                "马\n" +
                "节\n" +
                "话\n" +
                "米\n" +
                "整\n" +
                "空\n" +
                "元\n" +
                "况\n" +
                "今\n" +
                "集\n" +
                "温\n" +
                "传\n" +
                "土\n" +
                "许\n" +
                "步\n" +
                "群\n" +
                "广\n" +
                "石\n" +
                "记\n" +
                "需\n" +
                "段\n" +
                "研\n" +
                "界\n" +
                "拉\n" +
                "林\n" +
                "律\n" +
                "叫\n" +
                "且\n" +
                "究\n" +
                "观\n" +
                "越\n" +
                "织\n" +
                "装\n" +
                "影\n" +
                "算\n" +
                "低\n" +
                "持\n" +
                "音\n" +
                "众\n" +
                "书\n" +
                "布\n" +
                "复\n" +
                "容\n" +
                "儿\n" +
                "须\n" +
                "际\n" +
                "商\n" +
                "非\n" +
                "验\n" +
                "连\n" +
                "断\n" +
                "深\n" +
                "难\n" +
                "近\n" +
                "矿\n" +
                "千\n" +
                "周\n" +
                "委\n" +
                "素\n" +
                "技\n" +
                "备\n" +
                "半\n" +
                "办\n" +
                "青\n" +
                "省\n" +
                "列\n" +
                "习\n" +
                "响\n" +
                "约\n" +
                "支\n" +
                "般\n" +
                "史\n" +
                "感\n" +
                "劳\n" +
                "便\n" +
                "团\n" +
                "往\n" +
                "酸\n" +
                "历\n" +
                "市\n" +
                "克\n" +
                "何\n" +
                "除\n" +
                "消\n" +
                "构\n" +
                "府\n" +
                "称\n" +
                "太\n" +
                "准\n" +
                "精\n" +
                "值\n" +
                "号\n" +
                "率\n" +
                "族\n" +
                "维\n" +
                "划\n" +
                "选\n" +
                "标\n" +
                "写\n" +
                "存\n" +
                "候\n" +
                "毛\n" +
                "亲\n" +
                "快\n" +
                "效\n" +
                "斯\n" +
                "院\n" +
                "查\n" +
                "江\n" +
                "型\n" +
                "眼\n" +
                "王\n" +
                "按\n" +
                "格\n" +
                "养\n" +
                "易\n" +
                "置\n" +
                "派\n" +
                "层\n" +
                "片\n" +
                "始\n" +
                "却\n" +
                "专\n" +
                "状\n" +
                "育\n" +
                "厂\n" +
                "京\n" +
                "识\n" +
                "适\n" +
                "属\n" +
                "圆\n" +
                "包\n" +
                "火\n" +
                "住\n" +
                "调\n" +
                "满\n" +
                "县\n" +
                "局\n" +
                "照\n" +
                "参\n" +
                "红\n" +
                "细\n" +
                "引\n" +
                "听\n" +
                "该\n" +
                "冯\n" +
                "价\n" +
                "严\n" +
                "龙\n" +
                "飞";
        String[] split1 = s.split("\n");
        for (String s1 : split1) {
            baseAnswers.add(s1);
        }

        // Shuffling first makes each call draw a different set of extra tiles from the pool.
        Collections.shuffle(baseAnswers);

        for (int i = 0; i < baseAnswers.size(); i++) {
            String s1 = baseAnswers.get(i);
            // An entry is skipped only when it equals the entire answer string, which can happen
            // only for a one-character answer.
            if (!s1.equals(answer)) {
                answerList.add(s1);
            }

            // Checked after each add, so the total stops at 20; an answer of 20 or more characters
            // still gets one extra tile before the break.
            if (answerList.size() >= 20) {
                break;
            }
        }

        // The final shuffle mixes the answer characters in among the extra tiles.
        Collections.shuffle(answerList);

        final StringBuffer sb = new StringBuffer();

        chooseAdapter.R(answerList);
        chooseAdapter.W((adapter, view, position) -> onChooseItemClick(sb, adapter, view, position));
    }

    /**
     * Only reached from the next-level dialog, which onAnswerCorrect shows only while levelIndex
     * is below the last index, so get stays in range.
     */
    private void nextLevel() {
        levelIndex++;
        currentIcon = levels.get(levelIndex);

        showCurrentLevel();
    }

    /**
     * musicUrl is a path relative to the assets folder. The old player is released, and a new one
     * replaces it each time. Preparing runs on a worker thread on that new player alone, started
     * once the listeners are set, and playback starts in onPrepared, which also hides the loading
     * indicator.
     */
    private void playMusic(String musicUrl) {
        // Releasing frees the previous instance, and it delivers no more onPrepared or
        // onCompletion callbacks afterwards.
        if (player != null) {
            player.release();
        }

        showLoading("");
        player = new MediaPlayer();
        // The worker thread captures this local copy, so a later playMusic call that reassigns
        // player cannot make the thread prepare a different instance.
        MediaPlayer newPlayer = player;

        try {
            Thread loader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        newPlayer.reset();
                        // openFd with offset and length needs the asset stored uncompressed in the
                        // APK; otherwise it throws, and the catch below hides the loading
                        // indicator.
                        AssetFileDescriptor afd = mActivity.getAssets().openFd(musicUrl);
                        newPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                        afd.close();

                        // prepare blocks until the player is ready, which is why it runs off the
                        // UI thread; on success, onPrepared fires.
                        newPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The failure happens on the worker thread, so the indicator is hidden
                        // through runOnUiThread.
                        runOnUiThread(() -> hideLoading());
                    }

                }
            });
            // Listeners are attached before loader.start, so preparation cannot finish before
            // onPrepared is registered. The player was created on the UI thread, so its callbacks
            // arrive there, where hideLoading can touch views.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    hideLoading();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // After the track ends, pausePosition 0 makes the next play tap call playMusic
                    // again instead of starting a finished player.
                    pausePosition = 0;
                }
            });
            loader.start();
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Shown after the last level is answered correctly. The 取消 callback clears the slots for
     * another try at the same answer, and the 确定 callback finishes the activity.
     */
    private void showAllClearedDialog() {
        QMUIDialog.a builder = new QMUIDialog.a(mContext);
        builder.A("恭喜您已通关");
        builder.c("取消", new b.b_2() {
            public void a(QMUIDialog dialog, int index) {
                resetAnswerSlots();
                dialog.dismiss();
            }
        });
        builder
                .b(0, "确定", 2, new b.b_2() {
                    @Override
                    public void a(QMUIDialog dialog, int index) {
                        finish();
                        dialog.dismiss();
                    }
                }).u();
    }

    /**
     * Example: with 3 levels, levelIndex 0 or 1 offers the next level, while levelIndex 2 equals
     * levels.size() - 1 and leads to the all-cleared dialog. The 取消 callback only clears the
     * slots, so play stays on the same level.
     */
    private void onAnswerCorrect() {
        if (levelIndex < levels.size() - 1) {
            QMUIDialog.a builder = new QMUIDialog.a(mContext);
            builder.A("回答正确,是否进入下一关？");
            builder.c("取消", new b.b_2() {
                public void a(QMUIDialog dialog, int index) {
                    resetAnswerSlots();
                    dialog.dismiss();
                }
            });
            builder
                    .b(0, "确定", 2, new b.b_2() {
                        @Override
                        public void a(QMUIDialog dialog, int index) {
                            nextLevel();
                            dialog.dismiss();
                        }
                    }).u();
        } else {
            showAllClearedDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess;
    }

    /**
     * Order matters: loadLevels must fill levels before initAdapters, which opens level one
     * straight away.
     */
    @Override
    protected void initView() {
        topbar.l("识曲");
        topbar.j().setOnClickListener(v -> onBackClick(v));
        loadBanner(bannerView, bannerView2);
        // 加载进来
        loadLevels();
        initAdapters();

        ivbf.setOnClickListener(view -> onPlayClick(view));
    }

    @Override
    protected void onPause() {
        // Saving the offset lets onResume seek back to it and lets the play button resume instead
        // of reloading.
        if (player.isPlaying()) {
            pausePosition = player.getCurrentPosition();
            ivbf.setImageResource(R.mipmap.time_icon_start);
            player.pause();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks to the offset saved in onPause; the player stays paused until the play button
        // starts it.
        player.seekTo(pausePosition);
    }

    @Override
    protected void onDestroy() {
        // Frees the current player; playMusic already released each earlier instance when
        // replacing it.
        player.release();
        super.onDestroy();
    }
}
