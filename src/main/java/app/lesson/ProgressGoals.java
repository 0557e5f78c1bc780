/*
 * Builds the fixed list of progress goals shown to the user, each entry a StaDataDTO made from a
 * formatted resource string, a kind number and a target count. The goals come in six tiers of
 * seven entries, with targets of 5, 25, 50, 100, 200 and 500 for the first five kinds, followed by
 * two standalone entries, 44 in total. The list is rebuilt on every call, and nothing is cached.
 */
package app.lesson;

import android.content.Context;

import com.garmedor.learnhindi.R;
import com.learn.language.dto.StaDataDTO;

import java.util.ArrayList;
import java.util.List;

public class ProgressGoals {
    /**
     * String.format uses the default locale, and any extra arguments the resource's format string
     * does not use are ignored.
     */
    public List<StaDataDTO> getProgressGoals(Context context){
        List<StaDataDTO> staDataDTOList= new ArrayList<>();

        // Kinds 1 to 5 of each tier use the tier number both in the text and as the target; kinds
        // 6 and 7 use their own smaller targets.
        Integer goalNum1=5;
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_listening),goalNum1),1,goalNum1));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_speaking),goalNum1),2,goalNum1));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_reading),goalNum1),3,goalNum1));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_writing),goalNum1),4,goalNum1));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_without),goalNum1),5,goalNum1));
        // This resource is formatted with two strings, "100%" and the count; the count is passed
        // as text and again as the int target.
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_some_ls),"100%","1"),6,1));
        // Kind 7 targets rise across the tiers as 1, 3, 7, 15, 30 and 60.
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_goal),1),7,1));

        Integer goalNum2=25;
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_listening),goalNum2),1,goalNum2));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_speaking),goalNum2),2,goalNum2));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_reading),goalNum2),3,goalNum2));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_writing),goalNum2),4,goalNum2));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_without),goalNum2),5,goalNum2));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_some_ls),"100%","5"),6,5));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_goal),3),7,3));

        Integer goalNum3=50;
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_listening),goalNum3),1,goalNum3));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_speaking),goalNum3),2,goalNum3));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_reading),goalNum3),3,goalNum3));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_writing),goalNum3),4,goalNum3));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_without),goalNum3),5,goalNum3));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_some_ls),"100%","10"),6,10));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_goal),7),7,7));

        Integer goalNum4=100;
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_listening),goalNum4),1,goalNum4));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_speaking),goalNum4),2,goalNum4));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_reading),goalNum4),3,goalNum4));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_writing),goalNum4),4,goalNum4));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_without),goalNum4),5,goalNum4));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_some_ls),"100%","20"),6,20));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_goal),15),7,15));

        Integer goalNum5=200;
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_listening),goalNum5),1,goalNum5));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_speaking),goalNum5),2,goalNum5));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_reading),goalNum5),3,goalNum5));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_writing),goalNum5),4,goalNum5));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_without),goalNum5),5,goalNum5));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_some_ls),"100%","30"),6,30));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_goal),30),7,30));

        Integer goalNum6=500;
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_listening),goalNum6),1,goalNum6));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_speaking),goalNum6),2,goalNum6));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_reading),goalNum6),3,goalNum6));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_writing),goalNum6),4,goalNum6));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_without),goalNum6),5,goalNum6));
        // The text here says "all" while the target is 39; no other kind 6 entry pairs a word with
        // its number.
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_some_ls),"100%","all"),6,39));
        staDataDTOList.add(new StaDataDTO(String.format(context.getString(R.string.complete_goal),60),7,60));
        // This extra kind 6 entry has no format arguments, and its target is 90.
        staDataDTOList.add(new StaDataDTO(context.getString(R.string.complete_goal90),6,90));

        // This standalone kind 5 entry targets 2000, beyond the largest tier of 500.
        staDataDTOList.add(new StaDataDTO(context.getString(R.string.complete_without90),5,2000));

        return staDataDTOList;
    }
}
