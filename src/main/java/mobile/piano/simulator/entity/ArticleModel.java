/*
 * Defines one song-sheet list item and two fixed catalogues of them, each item pairing a cover
 * image address and a title with a relative path to a score text file. getData and getData2 each
 * build a fresh list on every call, so callers can sort or trim the result without affecting later
 * calls. The class is a MultiItemEntity for a multi-type list adapter and Serializable, so a whole
 * item can be passed wherever Java serialization is used.
 */
package mobile.piano.simulator.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements MultiItemEntity, Serializable {
    /**
     * Public mutable fields with no getters; every catalogue entry sets title2 and time to empty
     * strings.
     */
    public String img; //图片地址
    /**
     * title carries the full display name, often with the notation type and the performer folded
     * into one string.
     */
    public String title;// 标题
    public String title2;// 标题2
    /**
     * time is never filled by the catalogues, so a view showing it gets an empty string rather
     * than null.
     */
    public String time; //时间
    /**
     * Relative path with no leading slash, in the form a1/tN.txt or b2/tN.txt; it is not resolved
     * against any root here.
     */
    public String filePath;//曲谱文本文件路径
    /**
     * Stores the arguments exactly as given, with no null or empty checks.
     */
    public ArticleModel(String img, String title, String title2, String time, String filePath) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.time = time;
        this.filePath = filePath;
    }
    /**
     * Always 0, so an adapter keyed on item type treats every article as the same layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Builds 26 entries whose file names follow list order, so index i holds a1/t(i+1).txt; for
     * example get(0) is a1/t1.txt and get(25) is a1/t26.txt.
     */
    public static List<ArticleModel> getData() {
        // A new ArrayList on each call, so no state is shared between callers.
        List<ArticleModel> mDatas = new ArrayList<>();
        // Entries t1 to t6 share one image host and have titles describing numbered-notation piano
        // scores.
        mDatas.add(new ArticleModel("https://www.qinyipu.cn/d/file/jianpu/jianpudaquan/2def58b261e419417dfee726183f335c.png","情难枕钢琴简谱-林慧萍 周慧敏演唱","","","a1/t1.txt"));
        mDatas.add(new ArticleModel("https://www.qinyipu.cn/d/file/jianpu/jianpudaquan/08ed19c17779e79e4464fe5d23afc338.png","最后的挣扎钢琴简谱-蓑部雄崇演唱","","","a1/t2.txt"));
        mDatas.add(new ArticleModel("https://www.qinyipu.cn/d/file/jianpu/jianpudaquan/c41ccae042df37cfe96a91a47f75ee6e.png","一年级钢琴简谱-陈学冬 宋佳 First Gril演唱","","","a1/t3.txt"));
        mDatas.add(new ArticleModel("https://www.qinyipu.cn/d/file/jianpu/jianpudaquan/3a21b40304f6efaa1fe16bf7e6e84091.png","Here We Go Again钢琴简谱-Demi Lovato演唱","","","a1/t4.txt"));
        mDatas.add(new ArticleModel("https://www.qinyipu.cn/d/file/jianpu/jianpudaquan/59595bbfffef5d082d07760d0d772786.png","氧气钢琴简谱-范晓萱演唱","","","a1/t5.txt"));
        mDatas.add(new ArticleModel("https://www.qinyipu.cn/d/file/jianpu/jianpudaquan/89b4c341692344a76645eaab05299702.png","改革春风吹满地钢琴简谱-小可儿 赵本山 宋丹丹演唱","","","a1/t6.txt"));
        // t7 is the only entry in this list with a jpg cover, and its title describes a
        // staff-notation score.
        mDatas.add(new ArticleModel("https://www.gangqinqupu.com/wp-content/uploads/2022/03/01-6-726x1024.jpg","光年之外 钢琴五线谱 \u2013 邓紫棋","","","a1/t7.txt"));
        // t8 to t10 are guitar tablature rather than piano scores, although they sit in the same
        // list.
        mDatas.add(new ArticleModel("https://www.kanyuepu.com/d/file/jita/jitapudaquan/ce269e5aa69299f23ab85890e5bfbb95.png","在路上吉他谱_瓦其依合_C调指法原版编配_吉他弹唱六线谱","","","a1/t8.txt"));
        mDatas.add(new ArticleModel("https://www.kanyuepu.com/d/file/jita/jitapudaquan/1027974815896d27134b2d535fffffc3.png","被风吹过的夏天吉他谱_林俊杰/金莎_E调原版_吉他弹唱六线谱","","","a1/t9.txt"));
        mDatas.add(new ArticleModel("https://www.kanyuepu.com/d/file/jita/jitapudaquan/4e8053aebdde233bd24a7c68dbf9f2e6.png","兄弟吉他谱_任贤齐_G调指法原版编配_吉他弹唱六线谱","","","a1/t10.txt"));
        // From t11 onward the cover addresses use plain http rather than https, and most of the
        // covers are gif images.
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161124/df4179f190b5816807d55c0a3bcab8a7.gif","挥着翅膀的女孩钢琴谱","","","a1/t11.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161208/a90e0f9c19cbb46f7cc4f7d7474d6f8c.gif","土耳其进行曲（埃及音阶版）钢琴谱","","","a1/t12.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161123/8bb7b43b8ee00cfa96614dd63fc7b2fd.gif","b小调奏鸣曲——节选钢琴谱","","","a1/t13.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161120/9cfd8ebdab2abe5ecb458181514becd3.gif","爱情转移钢琴谱","","","a1/t14.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161125/74a45d828345611a082e0432d6511860.gif","夜的钢琴曲一钢琴谱","","","a1/t15.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161119/f2e1495f126503c07212d2e167f87936.gif","天空之城主题曲-fallingstar-版本二钢琴谱","","","a1/t16.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161124/2eb52646f2644d6ecb3780047b76237c.gif","小星星（汪苏泷）钢琴谱","","","a1/t17.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161130/e25c7bab8ce6744a9883c33249380a21.gif","一首简单的歌钢琴谱","","","a1/t18.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161126/e97e04b6dd4b3bab6b7c0329af01ced8.gif","可爱颂（韩国神曲鸠玖版）钢琴谱","","","a1/t19.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161122/35be0d68f1be85f6a1cfc4f9e0a21df9.gif","Tears -完美-帅版钢琴谱","","","a1/t20.txt"));
        // t21 breaks the run of gif covers with a png; t26 does the same.
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20160829/1140f2b61cbe5f793290d03f9330c37f.png","梦中的婚礼钢琴谱","","","a1/t21.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161210/b54c8ad922c102d358301e3a0bdde969.gif","风中有朵雨做的云钢琴谱","","","a1/t22.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161210/51d7fde7f9721de2dc2e5abdfcaa9ca3.gif","Cry Cry - T-ARA钢琴谱","","","a1/t23.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161210/32fda135b359fcbe5013ec90cb64ece6.gif","爱的回归线-（完美版）钢琴谱","","","a1/t24.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161124/329344896809e8d149263c50e2834928.gif","退后-弹唱-05895464版钢琴谱","","","a1/t25.txt"));
        mDatas.add(new ArticleModel("http://www.gepuwang.net/d/file/p/20161124/1ea46144479d10f33cf2d7165f754733.png","时间煮雨-郁可唯(总谱) 钢琴谱","","","a1/t26.txt"));
        // The returned list is mutable, so a caller can add or remove items.
        return mDatas;
    }
    /**
     * Same shape as getData, with 26 entries under b2/ and index i again holding b2/t(i+1).txt;
     * both lists number their files t1 to t26, so only the folder prefix tells the two sets of
     * files apart.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> mDatas = new ArrayList<>();
        // All 26 covers in this list share one https host and mix png and jpg images.
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/12/18/853045657fb5ae9d08c.jpg","赣鄱住建儿女之歌（钢琴谱）","","","b2/t1.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/09/06/84745464f84240da31f.png","造化的荣耀（正谱）（独唱）","","","b2/t2.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/09/06/84745464f82bb92e40f.png","第24钢琴奏鸣曲“遇见十番”（钢琴独奏Piano Sonata NO.24）","","","b2/t3.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/08/28/84891764ebc34d39d60.png","小城夏天（小城吓天）","","","b2/t4.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/08/10/84745464d4570ad2434.png","变奏曲“邀舞”Variations Lnvtation to dance（钢琴独奏Piano Solo）","","","b2/t5.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/08/10/84745464d454d32dee6.png","“山歌主题与变奏”“Folk Pctema and Variationns”（钢琴独奏Piano Solo）","","","b2/t6.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/08/10/84745464d452cc4805b.png","序曲1“网”PreludeNo·1“Read”（钢琴独奏Piano Solo）","","","b2/t7.txt"));
        // t8 to t10 are staff-notation piano scores with jpg covers.
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/04/12/483146436653989644.jpg","小马车夫（钢琴五线谱）","","","b2/t8.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2023/03/08/48314640862c02435a.jpg","快乐的出帆（钢琴五线谱）","","","b2/t9.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2022/11/17/4831463762b17deaf2.jpg","留声机圆舞曲（钢琴五线谱）","","","b2/t10.txt"));
        // t11 is a score for erhu rather than for piano.
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2021/12/23/61c3cdccdf08c.png","绣金匾（二胡曲谱）","","","b2/t11.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2021/12/15/80313961b9621a6dcbb.png","我和我的祖国（钢琴协奏曲）","","","b2/t12.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2021/12/14/80313961b8228144e70.png","萱草花（钢琴协奏曲）","","","b2/t13.txt"));
        // t14 to t16 have English-only titles.
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2021/12/08/58154861b02f7fd90a8.png","Shape Of You","","","b2/t14.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2021/12/08/58154861b02d879ff4e.jpg","Perfect","","","b2/t15.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2021/12/06/58154861ad813ba1409.png","Somewhere","","","b2/t16.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2021/12/06/58154861ad7a0f52a2b.png","Sweden（Minecraft 我的世界）","","","b2/t17.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2020/04/26/5506145ea4e3d61fae7.png","茉莉花（简版）（沈建国钢琴版）","","","b2/t18.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2020/01/09/5506145e16b15b867c9.png","劳动最光荣（沈建国钢琴版）","","","b2/t19.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2020/01/09/5506145e16aa120a10a.png","世上只有妈妈好（沈建国钢琴版）","","","b2/t20.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2018/12/16/5c15bdcac74b2.jpg","The Red Poppy Op.70（芭蕾舞剧《红罂粟》钢琴独奏版·12）","","","b2/t21.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2018/12/13/5c1218f44ab0b.png","美丽的国土（巴基斯坦民歌、杜亚雄编配版）","","","b2/t22.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2018/12/13/5c12186898504.png","吹泡泡（斯里兰卡儿歌、杜亚雄编配 ）","","","b2/t23.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2018/12/13/5c1217b065314.png","雨滴（印度民歌、杜亚雄编配版）","","","b2/t24.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2018/12/13/5c12174792f52.png","蓝色的小鸟","","","b2/t25.txt"));
        mDatas.add(new ArticleModel("https://www.qupu123.com/Public/Uploads/2018/12/13/5c1216b36a457.png","竹竿舞曲（菲律宾民歌、杜亚雄编配版）","","","b2/t26.txt"));
        return mDatas;
    }
}
