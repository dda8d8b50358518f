/*
 * Groups Language values under a title. The title is fixed at construction, while the member list
 * can be swapped through setMembers.
 */
package cn.galvofen.recorder.entity;

import cn.galvofen.recorder.common.Language;

import java.util.List;

public class LanguageTeam {
    public final String title;
    /**
     * The reference is stored as passed, so later changes to the caller's list show up here.
     */
    List<Language> members;

    public LanguageTeam(String title, List<Language> members) {
        this.title = title;
        this.members = members;
    }

    public String getTitle() {
        return title;
    }

    public List<Language> getMembers() {
        return members;
    }

    public void setMembers(List<Language> members) {
        this.members = members;
    }
}
