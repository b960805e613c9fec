/*
 * Holds a title and path pair, and supplies a fixed starting list of such pairs. The fields are
 * public and also have getters and setters, so both access styles read and write the same values.
 * getStart builds a new list on every call, so a caller may change its copy without affecting
 * later calls.
 */
package mobile.piano.simulator.entity;

import java.util.ArrayList;
import java.util.List;

public class IconModel {
    public String title;

    public String path;

    public IconModel(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public IconModel() {
    }

    /**
     * Returns 17 entries in a fixed order. Each path is its title placed under "music/" with an
     * ".mp3" suffix, so a title and its path have to be changed together.
     */
    public static List<IconModel> getStart() {
        List<IconModel> lists = new ArrayList<>();
        lists.add(new IconModel("天使的翅膀", "music/天使的翅膀.mp3"));
        lists.add(new IconModel("我是真的为你哭了", "music/我是真的为你哭了.mp3"));
        lists.add(new IconModel("我演的是我", "music/我演的是我.mp3"));
        lists.add(new IconModel("我的快乐", "music/我的快乐.mp3"));
        lists.add(new IconModel("放弃爱你", "music/放弃爱你.mp3"));
        lists.add(new IconModel("最后一次", "music/最后一次.mp3"));
        lists.add(new IconModel("欠一个勇敢", "music/欠一个勇敢.mp3"));
        lists.add(new IconModel("没什么大不了", "music/没什么大不了.mp3"));
        lists.add(new IconModel("爱情排行榜", "music/爱情排行榜.mp3"));
        lists.add(new IconModel("爱的华尔兹", "music/爱的华尔兹.mp3"));


        lists.add(new IconModel("爱需要全心全意", "music/爱需要全心全意.mp3"));
        lists.add(new IconModel("生生世世爱", "music/生生世世爱.mp3"));
        lists.add(new IconModel("留给我一点温柔", "music/留给我一点温柔.mp3"));
        lists.add(new IconModel("看得最远的地方", "music/看得最远的地方.mp3"));
        lists.add(new IconModel("谢谢你的爱", "music/谢谢你的爱.mp3"));
        lists.add(new IconModel("闯祸", "music/闯祸.mp3"));
        lists.add(new IconModel("陕西美食", "music/陕西美食.mp3"));
        return lists;

    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
