/*
 * Runs a song-guessing game: each audio file under the music assets becomes one level, and its
 * answer is the file name before the first dot. For each level the track plays through a new
 * MediaPlayer prepared on a background thread. The screen shows one empty slot per answer
 * character, plus a shuffled grid of up to 20 tiles that mixes the answer's characters with filler
 * characters. Taps fill the slots in order, and a full guess is saved as a LogModel. The guess
 * then either opens the next-level dialog or clears the slots. loadMusicList must run before
 * initAdapters, because loadFirstLevel reads icons.get(0), and showCurrentLevel resets the
 * per-level state (answer, slots, playPosition, tiles).
 */
package mobile.piano.simulator.activity;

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
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mobile.piano.simulator.R;
import mobile.piano.simulator.ad.AdActivity;
import mobile.piano.simulator.adapter.GuessAnswerAdater;
import mobile.piano.simulator.adapter.GuessChooseAdater;
import mobile.piano.simulator.decoration.GridSpaceItemDecoration;
import mobile.piano.simulator.entity.IconModel;
import mobile.piano.simulator.entity.LogModel;
import mobile.piano.simulator.util.ChineseNumber;

public class GuessActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.iv_bf)
    ImageView ivbf;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Track of the current level: its title is the answer and its path is what playAudio loads.
     */
    private IconModel currentIcon;
    private List<String> musicFiles; //存储音乐文件的列表
    /**
     * One entry per answer character, empty string until a tile fills it; resetAnswer swaps in a
     * new list rather than clearing this one.
     */
    private List<String> answerSlots;
    /**
     * One entry per music asset, in the order AssetManager.list returns them; levelIndex indexes
     * into it.
     */
    private List<IconModel> icons = new ArrayList<>();
    private GuessAnswerAdater answerAdapter;
    private GuessChooseAdater chooseAdapter;
    // Above 0 it marks a paused track that play resumes.
    private int playPosition = 0; // 记录当前播放位置，以毫秒为单位
    /**
     * Replaced by playAudio whenever a track is loaded, so listeners and position always refer to
     * the newest instance.
     */
    private MediaPlayer player = new MediaPlayer();
    /**
     * Index of the next slot to fill; it reaches answer.length() when the guess is complete and is
     * then set back to 0.
     */
    private int answerIndex = 0;
    private String answer;
    /**
     * Zero-based, so the label shows levelIndex + 1.
     */
    private int levelIndex = 0;


    //初始化回答面板，底部选项面板
    private void initAdapters() {
        // Both adapters start empty and get their lists from setList. list1's layout manager is
        // set later by resetAnswer, because its column count depends on the answer length.
        answerAdapter = new GuessAnswerAdater(null);
        list1.setAdapter(answerAdapter);
        chooseAdapter = new GuessChooseAdater(null);
        // Five columns, so the 20-tile cap fills four rows.
        list2.setLayoutManager(
                new GridLayoutManager(context, 5));
        list2.addItemDecoration(
                new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(context, 12),
                        QMUIDisplayHelper.dp2px(context, 24)));
        list2.setAdapter(chooseAdapter);
        // Must come after both adapters exist, since resetAnswer and buildChoices call setList on
        // them.
        loadFirstLevel();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Pressing play resumes a paused track, and otherwise loads the current track from the start.
     */
    private void togglePlay(View view) {
        // Storing the position makes the next press take the resume branch instead of reloading
        // the track.
        if (player.isPlaying()) {
            ivbf.setImageResource(R.mipmap.time_icon_start);
            playPosition = player.getCurrentPosition();
            player.pause();
        } else if (playPosition > 0) {
            // Resumes the same player instance; playPosition keeps its old value until the next
            // pause overwrites it.
            player.start();
            ivbf.setImageResource(R.mipmap.time_icon_pause);
        } else {
            // playAudio swaps in a new MediaPlayer, which starts once its background prepare has
            // finished.
            playAudio(currentIcon.getPath());
            ivbf.setImageResource(R.mipmap.time_icon_pause);
        }
    }

    /**
     * entered is shared by every tap within one level and is cleared after each full guess,
     * so a guess never carries over characters from the last one.
     */
    private void onChooseItemClick(
            StringBuffer entered, BaseQuickAdapter adapter, View view,
            int position) {
        // Tiles are never removed, so the same character can be chosen for several slots.
        String string = chooseAdapter.getItem(position);
        answerSlots.set(answerIndex, string);
        answerIndex++;
        answerAdapter.setList(answerSlots);
        answerAdapter.notifyDataSetChanged();
        // The guess is complete when the last slot is filled; for example, with a three-character
        // answer the third tap makes answerIndex 3.
        if (answerIndex == answer.length()) {
            // Joins the slots in order, e.g. "a", "b", "c" becomes "abc", then compares it with
            // the answer as one exact string.
            for (String item : answerSlots) {
                entered.append(item);
            }
            //保存到数据库
            LogModel model = new LogModel();
            model.setTitle(entered.toString());
            model.save();
            //结束提示
            if (entered.toString().equals(answer)) {
                showCorrectDialog();
            } else {
                // Posted to the top bar's queue, so the "wrong answer" tip and the slot reset run
                // after this click handler has finished.
                topbar.post(new Runnable() {
                    @Override
                    public void run() {
                        showTip(list1, "回答错误");
                        resetAnswer();
                    }
                });
            }
            // Reset after a correct answer too; the filled slots stay visible until a dialog
            // action calls resetAnswer or nextLevel.
            answerIndex = 0;
            entered.delete(0, entered.length());
        }
    }

    private void loadMusicList() {
        try {
            // list returns names relative to the folder, which is why the path is rebuilt with the
            // "music/" prefix.
            String[] files = getAssets().list("music"); // 获取assets目录下music文件夹中的所有文件
            musicFiles = Arrays.asList(files);
            for (String file : musicFiles) {
                // Keeps the text before the first dot, e.g. "song.v2.mp3" gives the title "song".
                String string = file.substring(0, file.indexOf("."));
                IconModel iconModel = new IconModel();
                iconModel.setTitle(string);
                iconModel.setPath("music/" + file);
                icons.add(iconModel);
            }
            Log.d("89757", "loadData: " + icons);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showCurrentLevel() {
        // Label is "关卡" followed by levelIndex + 1 passed through ChineseNumber.toChinese.
        level.setText("关卡" + ChineseNumber.toChinese(levelIndex + 1));
        // Cleared so the next play press loads this level's track instead of resuming the previous
        // one.
        playPosition = 0;
        // Must be set before resetAnswer and buildChoices, which both read answer.
        answer = currentIcon.getTitle();
        resetAnswer();
        buildChoices();
    }

    private void loadFirstLevel() {
        currentIcon = icons.get(0);
        showCurrentLevel();
    }

    private void resetAnswer() {
        answerSlots = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            answerSlots.add("");
        }
        // The span count equals the answer length, so all slots sit in one row; a four-character
        // answer gives four columns.
        list1.setLayoutManager(
                new GridLayoutManager(context, answer.length()));
        answerAdapter.setList(answerSlots);
    }

    private void buildChoices() {
        List<String> choiceList = new ArrayList<>();
        List<String> allCharList = new ArrayList<>();
        //答案加入再重新组装成列表
        String[] characterArray = answer.trim().split("");
        for (String character : characterArray) {
            if (!TextUtils.isEmpty(character)) {
                choiceList.add(character);
            }
        }
        // Newline-separated filler characters, one tile candidate per line.
        String[] lines =
                "的\n一\n是\n在\n不\n了\n有\n和\n人\n这\n中\n大\n为\n上\n个\n国\n我\n以\n要\n他\n时\n来\n用\n们\n生\n到\n作\n地\n于\n出\n就\n分\n对\n成\n会\n可\n主\n发\n年\n动\n同\n工\n也\n能\n下\n过\n子\n说\n产\n种\n面\n而\n方\n后\n多\n定\n行\n学\n法\n所\n民\n得\n经\n十\n三\n之\n进\n着\n等\n部\n度\n家\n电\n力\n里\n如\n水\n化\n高\n自\n二\n理\n起\n小\n物\n现\n实\n加\n量\n都\n两\n体\n制\n机\n当\n使\n点\n从\n业\n本\n去\n把\n性\n好\n应\n开\n它\n合\n还\n因\n由\n其\n些\n然\n前\n外\n天\n政\n四\n日\n那\n社\n义\n事\n平\n形\n相\n全\n表\n间\n样\n与\n关\n各\n重\n新\n线\n内\n数\n正\n心\n反\n你\n明\n看\n原\n又\n么\n利\n比\n或\n但\n质\n气\n第\n向\n道\n命\n此\n变\n条\n只\n没\n结\n解\n问\n意\n建\n月\n公\n无\n系\n军\n很\n情\n者\n最\n立\n代\n想\n已\n通\n并\n提\n直\n题\n党\n程\n展\n五\n果\n料\n象\n员\n革\n位\n入\n常\n文\n总\n次\n品\n式\n活\n设\n及\n管\n特\n件\n长\n求\n老\n头\n基\n资\n边\n流\n路\n级\n少\n图\n山\n统\n接\n知\n较\n将\n组\n见\n计\n别\n她\n手\n角\n期\n根\n论\n运\n农\n指\n几\n九\n区\n强\n放\n决\n西\n被\n干\n做\n必\n战\n先\n回\n则\n任\n取\n据\n处\n队\n南\n给\n色\n光\n门\n即\n保\n治\n北\n造\n百\n规\n热\n领\n七\n海\n口\n东\n导\n器\n压\n志\n世\n金\n增\n争\n济\n阶\n油\n思\n术\n极\n交\n受\n联\n什\n认\n六\n共\n权\n收\n证\n改\n清\n己\n美\n再\n采\n转\n更\n单\n风\n切\n打\n白\n教\n速\n花\n带\n安\n场\n身\n车\n例\n真\n务\n具\n万\n每\n目\n至\n达\n走\n积\n示\n议\n声\n报\n斗\n完\n类\n八\n离\n华\n名\n确\n才\n科\n张\n信\n马\n节\n话\n米\n整\n空\n元\n况\n今\n集\n温\n传\n土\n许\n步\n群\n广\n石\n记\n需\n段\n研\n界\n拉\n林\n律\n叫\n且\n究\n观\n越\n织\n装\n影\n算\n低\n持\n音\n众\n书\n布\n复\n容\n儿\n须\n际\n商\n非\n验\n连\n断\n深\n难\n近\n矿\n千\n周\n委\n素\n技\n备\n半\n办\n青\n省\n列\n习\n响\n约\n支\n般\n史\n感\n劳\n便\n团\n往\n酸\n历\n市\n克\n何\n除\n消\n构\n府\n称\n太\n准\n精\n值\n号\n率\n族\n维\n划\n选\n标\n写\n存\n候\n毛\n亲\n快\n效\n斯\n院\n查\n江\n型\n眼\n王\n按\n格\n养\n易\n置\n派\n层\n片\n始\n却\n专\n状\n育\n厂\n京\n识\n适\n属\n圆\n包\n火\n住\n调\n满\n县\n局\n照\n参\n红\n细\n引\n听\n该\n冯\n价\n严\n龙\n飞".split(
                        "\n");
        for (String line : lines) {
            allCharList.add(line);
        }
        // Shuffled each level, so each level takes a different set of fillers from the front of
        // the list.
        Collections.shuffle(allCharList);
        for (String chara : allCharList) {
            if (!chara.equals(answer)) {
                choiceList.add(chara);
            }
            // Caps the grid at 20 tiles including the answer's own characters; an answer of 20 or
            // more characters gets a single filler.
            if (choiceList.size() >= 20) {
                break;
            }
        }
        // The second shuffle spreads the answer's characters among the fillers.
        Collections.shuffle(choiceList);
        // A fresh buffer is made per level and captured by the listener; the listener is replaced
        // each level, so the old buffer is dropped.
        StringBuffer entered = new StringBuffer();
        chooseAdapter.setList(choiceList);
        chooseAdapter.setOnItemClickListener((adapter, view, position) -> onChooseItemClick(entered, adapter, view, position));
    }

    private void nextLevel() {
        levelIndex++;
        // Only reached from showCorrectDialog, which calls it only while levelIndex is below the
        // last index.
        currentIcon = icons.get(levelIndex);
        showCurrentLevel();
    }

    private void playAudio(String assetPath) {
        // The old player is released whether it is playing, paused, done or never started.
        if (player != null) {
            player.release();
        }
        // Stays visible until onPrepared or the loader's catch block hides it.
        showLoading("");
        player = new MediaPlayer();
        // Local copy for the background thread, because a later call may reassign player before
        // this load finishes.
        MediaPlayer newPlayer = player;
        try {
            // Loading and prepare() run off the main thread on this player, whatever player holds
            // later; onPrepared then starts playback and hides the loading indicator.
            Thread loader = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        newPlayer.reset();
                        AssetFileDescriptor afd =
                                activity.getAssets().openFd(assetPath);
                        newPlayer.setDataSource(afd.getFileDescriptor(),
                                afd.getStartOffset(), afd.getLength());
                        afd.close();
                        newPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Hidden via runOnUiThread because the loader runs off the main thread.
                        runOnUiThread(() -> hideLoading());
                    }
                }
            });

            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                    hideLoading();
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Resets so the next play press reloads the track from the start through
                    // playAudio.
                    playPosition = 0;
                }
            });
            // Started once both listeners are set, so no prepare can finish before them.
            loader.start();

        } catch (Exception e) {
            // Covers setup on this thread; exceptions inside the loader are caught by its own
            // handler.
            e.printStackTrace();
            hideLoading();
        }
    }

    private void showFinishDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        // Tells the player that every level is cleared.
        builder.setMessage("恭喜您已通关");
        builder.addAction("取消",
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Cancel clears the slots and keeps the player on the last level.
                        resetAnswer();
                        dialog.dismiss();
                    }
                });
        builder.addAction(0, "确定", 2,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Confirm closes the activity.
                        finish();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    private void showCorrectDialog() {
        // More levels remain while levelIndex is below the last index; with 5 icons, levels 0 to 3
        // offer "next" and level 4 shows the finish dialog.
        if (levelIndex < icons.size() - 1) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
            builder.setMessage("回答正确,是否进入下一关？");
            builder.addAction("取消",
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Cancel clears the slots so the same level can be answered again.
                            resetAnswer();
                            dialog.dismiss();
                        }
                    });
            builder.addAction(0, "确定", 2,
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Confirm moves on to the next level, which builds its own slots and
                            // tiles.
                            nextLevel();
                            dialog.dismiss();
                        }
                    });
            builder.show();
        } else {
            showFinishDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act2_;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("识曲");
        topbar.addLeftBackImageButton()
                .setOnClickListener(view -> onBackClick(view));

        // Both banner containers are handed to the base class's ad loader.
        showBannerAds(bannerView, bannerView2);

        // Must come before initAdapters, which starts the first level from icons.
        loadMusicList();

        initAdapters();


        ivbf.setOnClickListener(view -> togglePlay(view));
    }

    /**
     * Pauses only a playing track, saving its position and switching the button to its start icon
     * so the resume branch of togglePlay applies.
     */
    @Override
    protected void onPause() {
        if (player.isPlaying()) {
            playPosition = player.getCurrentPosition(); // 记录当前播放进度
            ivbf.setImageResource(R.mipmap.time_icon_start);
            player.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only seeks; playback does not restart until play is pressed.
        player.seekTo(playPosition); // 恢复到之前记录的播放位置
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources.
        player.release();
        super.onDestroy();
    }
}
