/*
 * Holds three fixed catalogs of animal entries and a list of three tab groups built from them, all
 * kept in static lists that are filled on first request. Each catalog getter checks whether its
 * list is empty, adds nine DataModel entries if so, and returns the same list object from then on.
 * Each entry passes a web image address, a Chinese animal name, and an asset path formed as
 * "audio/" plus that same name and ".mp3". getTabModels depends on the three catalog getters, so
 * asking for the tabs first also fills all three catalogs.
 */
package tai.mengzhu.circle.data;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.Tab4Model;

/**
 * Has only static members, so every caller in the process shares one copy of each list.
 */
public class AnimalData {
    /**
     * Cache for the tab groups; stays empty until getTabModels runs, then holds three entries in a
     * fixed order.
     */
    private static final List<Tab4Model> tabModels = new ArrayList<>();
    /**
     * Cache for the first catalog. It is final, so the reference never changes, but the list
     * contents can be changed by anyone who receives it.
     */
    private static final List<DataModel> wildAnimals = new ArrayList<>();
    /**
     * Cache for the second catalog, filled only by getMammalAnimals.
     */
    private static final List<DataModel> mammalAnimals = new ArrayList<>();
    /**
     * Cache for the third catalog, filled only by getSmallAnimals.
     */
    private static final List<DataModel> smallAnimals = new ArrayList<>();

    /**
     * Returns the shared cached list, not a copy. Items a caller adds or removes are seen by every
     * later caller.
     */
    public static List<DataModel> getWildAnimals() {
        // Emptiness is the only sign of "not yet loaded." If a caller clears the list, the next
        // call adds all nine entries again. If a caller only removes some entries, nothing is
        // restored.
        if (wildAnimals.isEmpty()) {
            wildAnimals.add(new DataModel("https://img0.baidu.com/it/u=2780949,3944966930&fm=253&fmt=auto&app=138&f=JPEG?w=814&h=500", "东北虎", "audio/东北虎.mp3"));
            wildAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fgss0.baidu.com%2F-vo3dSag_xI4khGko9WTAnF6hhy%2Fzhidao%2Fpic%2Fitem%2F54fbb2fb43166d2212f6f769422309f79152d24e.jpg&refer=http%3A%2F%2Fgss0.baidu.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789479&t=789ba078d10e989a3e03859e0640c3f6", "玉斑锦蛇", "audio/玉斑锦蛇.mp3"));
            wildAnimals.add(new DataModel("https://img1.baidu.com/it/u=1966708163,737746138&fm=253&fmt=auto&app=138&f=JPEG?w=426&h=348", "雄兽瓜头鲸", "audio/雄兽瓜头鲸.mp3"));
            wildAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%3A%2F%2Fdingyue.ws.126.net%2F2021%2F0818%2F6f2a3432j00qy0vbg0071c000go00b4m.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789457&t=9d8d47518633a970d779df2b463095b2", "猪", "audio/猪.mp3"));
            wildAnimals.add(new DataModel("https://bkimg.cdn.bcebos.com/pic/ac4bd11373f0820249137d6848fbfbedaa641be7?x-bce-process=image/watermark,image_d2F0ZXIvYmFpa2UxMTY=,g_7,xp_5,yp_5", "美洲豹", "audio/美洲豹.mp3"));
            wildAnimals.add(new DataModel("https://img1.baidu.com/it/u=3338429641,1044118731&fm=253&fmt=auto&app=138&f=JPG?w=735&h=500", "虎纹蛙", "audio/虎纹蛙.mp3"));
            wildAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%3A%2F%2Fdingyue.ws.126.net%2F2021%2F0720%2F81616e87p00qwjr0h0098c000p000e2m.png%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789508&t=6ee37770ede199b937532460a0743a51", "娃娃鱼", "audio/娃娃鱼.mp3"));
            wildAnimals.add(new DataModel("https://pics1.baidu.com/feed/5d6034a85edf8db159b3744acd21d652564e7403.jpeg?token=1ea6cfcf332cc523841420ce474d4eb7&s=1489BD55CA027F479D9CE02603006067", "恐龙", "audio/恐龙.mp3"));
            wildAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp1.itc.cn%2Fq_70%2Fimages03%2F20210327%2F0e6925137e5b4186b9845006affc8172.jpeg&refer=http%3A%2F%2Fp1.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789532&t=6d107dba5101419954d8402184af54a0", "大象", "audio/大象.mp3"));
        }
        // On every call after the first, this is reached straight away with the list built
        // earlier.
        return wildAnimals;
    }

    /**
     * Uses the same load-once pattern as getWildAnimals, with its own nine entries in the order
     * shown.
     */
    public static List<DataModel> getMammalAnimals() {
        if (mammalAnimals.isEmpty()) {
            mammalAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.91huoke.com%2Fxxfl%2Fhk91%2Fcustomer%2F41787%2F%2FnRldXaVMblPomYIGBAb6cWKDKNKocksZs0DwM0jn.jpeg&refer=http%3A%2F%2Fimg.91huoke.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1669466982&t=9c05bf7e28a9f37eb01ad8b24d22ce78", "马", "audio/马.mp3"));
            mammalAnimals.add(new DataModel("https://img1.baidu.com/it/u=1552048861,3900650490&fm=253&fmt=auto&app=120&f=JPEG?w=499&h=281", "狼", "audio/狼.mp3"));
            mammalAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fup.sc.enterdesk.com%2Fedpic%2Fc2%2F34%2Fc5%2Fc234c53a353120998e008e97e849dc44.jpg&refer=http%3A%2F%2Fup.sc.enterdesk.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789563&t=9b480879ef9554d68d7c9622440e97a4", "鸭子", "audio/鸭子.mp3"));
            mammalAnimals.add(new DataModel("https://img0.baidu.com/it/u=2377261479,2591208118&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=753", "绵羊", "audio/绵羊.mp3"));
            mammalAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Finews.gtimg.com%2Fnewsapp_match%2F0%2F11904556332%2F0.jpg&refer=http%3A%2F%2Finews.gtimg.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789585&t=38d45937c080405da16aedd879f2aa6c", "熊", "audio/熊.mp3"));
            mammalAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fp5.itc.cn%2Fimages01%2F20210621%2F85ac993154e7490ba000352d19fe816f.jpeg&refer=http%3A%2F%2Fp5.itc.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789596&t=eec4b15325e123e203d79db833183a09", "松鼠", "audio/松鼠.mp3"));
            mammalAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fdingyue.ws.126.net%2F2020%2F0327%2Ffcfbf50ej00q7ubx000a2c001hc00xcm.jpg&refer=http%3A%2F%2Fdingyue.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789610&t=ece63f7568ee9f763d95d8d6dd4b2b4a", "美洲野猫", "audio/美洲野猫.mp3"));
            mammalAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201706%2F21%2F20170621175136_yc2kS.jpeg&refer=http%3A%2F%2Fb-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789624&t=76e4802204de9e95cb46bfce42d73dc7", "鲸鱼", "audio/鲸鱼.mp3"));
            mammalAnimals.add(new DataModel("https://img0.baidu.com/it/u=3700415541,2294681830&fm=253&fmt=auto&app=120&f=JPEG?w=971&h=647", "海豹", "audio/海豹.mp3"));
        }
        // List order is insertion order, so the entry added first is at index 0 and the last at
        // index 8.
        return mammalAnimals;
    }

    /**
     * Loads the third catalog the same way; its nine entries keep the order in which they are
     * added here.
     */
    public static List<DataModel> getSmallAnimals() {
        if (smallAnimals.isEmpty()) {
            smallAnimals.add(new DataModel("https://img0.baidu.com/it/u=305827186,1242925017&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=443", "企鹅", "audio/企鹅.mp3"));
            smallAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fn.sinaimg.cn%2Fsinakd10103%2F228%2Fw640h388%2F20210323%2F37ef-kmrcuma0065756.png&refer=http%3A%2F%2Fn.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789654&t=bdd802c6149f62e937feb965bb37cad6", "驴", "audio/驴.mp3"));
            smallAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fnimg.ws.126.net%2F%3Furl%3Dhttp%3A%2F%2Fdingyue.ws.126.net%2F2021%2F0827%2F4522c1a6j00qygtf00012c000hs00b9c.jpg%26thumbnail%3D650x2147483647%26quality%3D80%26type%3Djpg&refer=http%3A%2F%2Fnimg.ws.126.net&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1648789663&t=dac0e3c9a681e20b8c2bc89f6e7a0a24", "狮子", "audio/狮子.mp3"));
            smallAnimals.add(new DataModel("https://img2.baidu.com/it/u=2624496266,3975983263&fm=253&fmt=auto&app=120&f=JPEG?w=640&h=443", "猴子", "audio/猴子.mp3"));
            smallAnimals.add(new DataModel("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg95.699pic.com%2Fphoto%2F00035%2F5825.jpg_wh820.jpg&refer=http%3A%2F%2Fimg95.699pic.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1669467088&t=02ef9856b3acb7c90ca412464eb213ad","牛","audio/牛.mp3"));
            smallAnimals.add(new DataModel("https://img1.baidu.com/it/u=1353612340,1441364403&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "蟋蟀", "audio/蟋蟀.mp3"));
            smallAnimals.add(new DataModel("https://img0.baidu.com/it/u=1008683602,354537964&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=500", "知了", "audio/知了.mp3"));
            smallAnimals.add(new DataModel("https://img0.baidu.com/it/u=3875442618,3780476146&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=333", "青蛙", "audio/青蛙.mp3"));
            smallAnimals.add(new DataModel("https://img1.baidu.com/it/u=3974900929,343306873&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=648", "苍蝇", "audio/苍蝇.mp3"));
        }
        // Returns the shared list, so changes made by a caller outlast the call.
        return smallAnimals;
    }

    /**
     * Builds one Tab4Model per catalog. Index 0 wraps the wild list, index 1 the mammal list and
     * index 2 the small list; callers that pick a tab by position depend on this order.
     */
    public static List<Tab4Model> getTabModels() {
        // Checks only the tab list itself. If the catalogs were already loaded, their getters
        // return the existing lists instead of adding entries again.
        if (tabModels.isEmpty()) {
            // Calling the getter here loads the wild catalog if needed, so it never has to be
            // requested before getTabModels. The Tab4Model receives that same shared list object.
            tabModels.add(new Tab4Model(getWildAnimals()));
            tabModels.add(new Tab4Model(getMammalAnimals()));
            tabModels.add(new Tab4Model(getSmallAnimals()));
        }
        // If a caller empties this list, the next call adds three new Tab4Model objects that wrap
        // the existing catalog lists.
        return tabModels;
    }
}
