/*
 * Recognition result for one sentence: its start and end in milliseconds, final and slice text, a
 * word count, and per-word timing entries in WordsBean. Every value is a plain holder filled
 * through setters. wordsNum is stored separately and is not computed from the size of words.
 */
package cn.galvofen.recorder.entity;

import java.util.List;

public class RecognizeContentEntity {


    /**
     * int milliseconds cap at 2,147,483,647, about 24.8 days, beyond which the value overflows to
     * negative.
     */
    private int endMs;
    private String finalSentence;
    private String sliceSentence;
    private int startMs;
    private int wordsNum;
    /**
     * Null until setWords is called, so callers that iterate it must handle that case.
     */
    private List<WordsBean> words;

    public int getEndMs() {
        return endMs;
    }

    public void setEndMs(int endMs) {
        this.endMs = endMs;
    }

    public String getFinalSentence() {
        return finalSentence;
    }

    public void setFinalSentence(String finalSentence) {
        this.finalSentence = finalSentence;
    }

    public String getSliceSentence() {
        return sliceSentence;
    }

    public void setSliceSentence(String sliceSentence) {
        this.sliceSentence = sliceSentence;
    }

    public int getStartMs() {
        return startMs;
    }

    public void setStartMs(int startMs) {
        this.startMs = startMs;
    }

    public List<WordsBean> getWords() {
        return words;
    }

    public void setWords(List<WordsBean> words) {
        this.words = words;
    }

    public int getWordsNum() {
        return wordsNum;
    }

    public void setWordsNum(int wordsNum) {
        this.wordsNum = wordsNum;
    }

    /**
     * One recognized word with its own start and end offsets in milliseconds, again as int.
     */
    public static class WordsBean {

        private int offsetEndMs;
        private int offsetStartMs;
        private String word;

        public int getOffsetEndMs() {
            return offsetEndMs;
        }

        public void setOffsetEndMs(int offsetEndMs) {
            this.offsetEndMs = offsetEndMs;
        }

        public int getOffsetStartMs() {
            return offsetStartMs;
        }

        public void setOffsetStartMs(int offsetStartMs) {
            this.offsetStartMs = offsetStartMs;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

    }
}
